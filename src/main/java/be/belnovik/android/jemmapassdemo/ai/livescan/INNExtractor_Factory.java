/*
 * Builds an INNExtractor from a GemmaSession and a LiveScanRepository, each taken from its stored
 * provider when get runs; create only records the providers and does no work of its own.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class INNExtractor_Factory implements Factory<INNExtractor> {
  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<LiveScanRepository> liveScanRepoProvider;

  private INNExtractor_Factory(Provider<GemmaSession> gemmaProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    this.gemmaProvider = gemmaProvider;
    this.liveScanRepoProvider = liveScanRepoProvider;
  }

  @Override
  public INNExtractor get() {
    // The session is requested before the repository, matching the constructor order, and a new
    // extractor is built on every call.
    return newInstance(gemmaProvider.get(), liveScanRepoProvider.get());
  }

  public static INNExtractor_Factory create(Provider<GemmaSession> gemmaProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    return new INNExtractor_Factory(gemmaProvider, liveScanRepoProvider);
  }

  public static INNExtractor newInstance(GemmaSession gemma, LiveScanRepository liveScanRepo) {
    return new INNExtractor(gemma, liveScanRepo);
  }
}
