/*
 * Creates a GemmaExplainer from a GemmaSession, an ExplainTools and a LiveScanRepository. create
 * keeps the three providers, and get fetches one value from each in constructor order and passes
 * them to newInstance. ExplainTools takes an AlternativeFinder and a CrossCheckOrchestrator, so a
 * single get can start a deep chain of construction before the explainer itself exists.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GemmaExplainer_Factory implements Factory<GemmaExplainer> {
  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<ExplainTools> explainToolsProvider;

  private final Provider<LiveScanRepository> liveScanRepoProvider;

  private GemmaExplainer_Factory(Provider<GemmaSession> gemmaProvider,
      Provider<ExplainTools> explainToolsProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    this.gemmaProvider = gemmaProvider;
    this.explainToolsProvider = explainToolsProvider;
    this.liveScanRepoProvider = liveScanRepoProvider;
  }

  @Override
  public GemmaExplainer get() {
    return newInstance(gemmaProvider.get(), explainToolsProvider.get(), liveScanRepoProvider.get());
  }

  public static GemmaExplainer_Factory create(Provider<GemmaSession> gemmaProvider,
      Provider<ExplainTools> explainToolsProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    return new GemmaExplainer_Factory(gemmaProvider, explainToolsProvider, liveScanRepoProvider);
  }

  /**
   * Used by get, and can also be called directly when all three values already exist.
   */
  public static GemmaExplainer newInstance(GemmaSession gemma, ExplainTools explainTools,
      LiveScanRepository liveScanRepo) {
    return new GemmaExplainer(gemma, explainTools, liveScanRepo);
  }
}
