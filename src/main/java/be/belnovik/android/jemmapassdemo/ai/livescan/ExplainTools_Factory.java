/*
 * Assembles an ExplainTools from five inputs: a PatientContextHolder, a KbCrossCheck, a
 * KnowledgeBaseService, an AlternativeFinder and a CrossCheckOrchestrator. create stores one
 * provider per input, and get resolves them in that order and hands them to newInstance, which
 * calls the constructor. An AlternativeFinder itself takes a CrossCheckOrchestrator, so one get
 * can ask an orchestrator provider twice, once through the finder and once directly. Whether the
 * two calls yield the same instance depends on how that provider is scoped.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExplainTools_Factory implements Factory<ExplainTools> {
  private final Provider<PatientContextHolder> patientContextHolderProvider;

  private final Provider<KbCrossCheck> kbCrossCheckProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<AlternativeFinder> alternativeFinderProvider;

  private final Provider<CrossCheckOrchestrator> orchestratorProvider;

  private ExplainTools_Factory(Provider<PatientContextHolder> patientContextHolderProvider,
      Provider<KbCrossCheck> kbCrossCheckProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<AlternativeFinder> alternativeFinderProvider,
      Provider<CrossCheckOrchestrator> orchestratorProvider) {
    this.patientContextHolderProvider = patientContextHolderProvider;
    this.kbCrossCheckProvider = kbCrossCheckProvider;
    this.kbProvider = kbProvider;
    this.alternativeFinderProvider = alternativeFinderProvider;
    this.orchestratorProvider = orchestratorProvider;
  }

  @Override
  public ExplainTools get() {
    // The five values are fetched left to right, so an exception from an earlier provider leaves
    // the later ones uncalled.
    return newInstance(patientContextHolderProvider.get(), kbCrossCheckProvider.get(), kbProvider.get(), alternativeFinderProvider.get(), orchestratorProvider.get());
  }

  public static ExplainTools_Factory create(
      Provider<PatientContextHolder> patientContextHolderProvider,
      Provider<KbCrossCheck> kbCrossCheckProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<AlternativeFinder> alternativeFinderProvider,
      Provider<CrossCheckOrchestrator> orchestratorProvider) {
    return new ExplainTools_Factory(patientContextHolderProvider, kbCrossCheckProvider, kbProvider, alternativeFinderProvider, orchestratorProvider);
  }

  public static ExplainTools newInstance(PatientContextHolder patientContextHolder,
      KbCrossCheck kbCrossCheck, KnowledgeBaseService kb, AlternativeFinder alternativeFinder,
      CrossCheckOrchestrator orchestrator) {
    return new ExplainTools(patientContextHolder, kbCrossCheck, kb, alternativeFinder, orchestrator);
  }
}
