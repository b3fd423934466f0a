/*
 * Builds an AlternativeFinder from four collaborators: a KnowledgeBaseService, a
 * KnowledgeBaseManager, a KbCrossCheck and a CrossCheckOrchestrator. create stores one provider
 * for each, get resolves all four and passes them to newInstance, and newInstance calls the
 * constructor. The orchestrator has its own factory in this package, so getting an
 * AlternativeFinder can also build or fetch a CrossCheckOrchestrator along with everything that
 * one needs.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlternativeFinder_Factory implements Factory<AlternativeFinder> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<KbCrossCheck> kbCrossCheckProvider;

  private final Provider<CrossCheckOrchestrator> orchestratorProvider;

  private AlternativeFinder_Factory(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<KbCrossCheck> kbCrossCheckProvider,
      Provider<CrossCheckOrchestrator> orchestratorProvider) {
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.kbCrossCheckProvider = kbCrossCheckProvider;
    this.orchestratorProvider = orchestratorProvider;
  }

  @Override
  public AlternativeFinder get() {
    // Providers are resolved in the same order as the constructor parameters, so an exception from
    // an earlier provider stops the later ones from being called and no finder is built.
    return newInstance(kbProvider.get(), kbManagerProvider.get(), kbCrossCheckProvider.get(), orchestratorProvider.get());
  }

  public static AlternativeFinder_Factory create(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<KbCrossCheck> kbCrossCheckProvider,
      Provider<CrossCheckOrchestrator> orchestratorProvider) {
    return new AlternativeFinder_Factory(kbProvider, kbManagerProvider, kbCrossCheckProvider, orchestratorProvider);
  }

  public static AlternativeFinder newInstance(KnowledgeBaseService kb, KnowledgeBaseManager kbManager,
      KbCrossCheck kbCrossCheck, CrossCheckOrchestrator orchestrator) {
    return new AlternativeFinder(kb, kbManager, kbCrossCheck, orchestrator);
  }
}
