/*
 * Creates a CrossCheckOrchestrator from a KbCrossCheck, a KnowledgeBaseService, a
 * LiveScanRepository and a TtsStaticVerdict. The four providers given to create are kept in final
 * fields. Each get call pulls one value from each of them in that order and then calls the
 * constructor through newInstance. AlternativeFinder_Factory and ExplainTools_Factory both take a
 * provider of this type, so the orchestrator sits beneath them in the object graph.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CrossCheckOrchestrator_Factory implements Factory<CrossCheckOrchestrator> {
  private final Provider<KbCrossCheck> kbCrossCheckProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<LiveScanRepository> liveScanRepoProvider;

  private final Provider<TtsStaticVerdict> ttsStaticProvider;

  private CrossCheckOrchestrator_Factory(Provider<KbCrossCheck> kbCrossCheckProvider,
      Provider<KnowledgeBaseService> kbProvider,
      Provider<LiveScanRepository> liveScanRepoProvider,
      Provider<TtsStaticVerdict> ttsStaticProvider) {
    this.kbCrossCheckProvider = kbCrossCheckProvider;
    this.kbProvider = kbProvider;
    this.liveScanRepoProvider = liveScanRepoProvider;
    this.ttsStaticProvider = ttsStaticProvider;
  }

  @Override
  public CrossCheckOrchestrator get() {
    return newInstance(kbCrossCheckProvider.get(), kbProvider.get(), liveScanRepoProvider.get(), ttsStaticProvider.get());
  }

  public static CrossCheckOrchestrator_Factory create(
      Provider<KbCrossCheck> kbCrossCheckProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<LiveScanRepository> liveScanRepoProvider,
      Provider<TtsStaticVerdict> ttsStaticProvider) {
    return new CrossCheckOrchestrator_Factory(kbCrossCheckProvider, kbProvider, liveScanRepoProvider, ttsStaticProvider);
  }

  public static CrossCheckOrchestrator newInstance(KbCrossCheck kbCrossCheck,
      KnowledgeBaseService kb, LiveScanRepository liveScanRepo, TtsStaticVerdict ttsStatic) {
    // newInstance bypasses the providers, and get delegates to it once all four values are in
    // hand.
    return new CrossCheckOrchestrator(kbCrossCheck, kb, liveScanRepo, ttsStatic);
  }
}
