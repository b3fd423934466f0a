/*
 * Builds a DrugIdentifier from a GemmaSession, a KnowledgeBaseService, an INNExtractor and an
 * IdentifyDrugTools. create records a provider for each, and get resolves them in constructor
 * order and passes them to newInstance. INNExtractor and IdentifyDrugTools have their own
 * factories in this package. The INNExtractor factory also asks for a GemmaSession, so one get
 * here can reach a session provider twice.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DrugIdentifier_Factory implements Factory<DrugIdentifier> {
  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<INNExtractor> innExtractorProvider;

  private final Provider<IdentifyDrugTools> identifyToolsProvider;

  private DrugIdentifier_Factory(Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbProvider, Provider<INNExtractor> innExtractorProvider,
      Provider<IdentifyDrugTools> identifyToolsProvider) {
    this.gemmaProvider = gemmaProvider;
    this.kbProvider = kbProvider;
    this.innExtractorProvider = innExtractorProvider;
    this.identifyToolsProvider = identifyToolsProvider;
  }

  @Override
  public DrugIdentifier get() {
    // If any provider throws, the providers to its right are not called and no DrugIdentifier is
    // built.
    return newInstance(gemmaProvider.get(), kbProvider.get(), innExtractorProvider.get(), identifyToolsProvider.get());
  }

  public static DrugIdentifier_Factory create(Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbProvider, Provider<INNExtractor> innExtractorProvider,
      Provider<IdentifyDrugTools> identifyToolsProvider) {
    return new DrugIdentifier_Factory(gemmaProvider, kbProvider, innExtractorProvider, identifyToolsProvider);
  }

  public static DrugIdentifier newInstance(GemmaSession gemma, KnowledgeBaseService kb,
      INNExtractor innExtractor, IdentifyDrugTools identifyTools) {
    return new DrugIdentifier(gemma, kb, innExtractor, identifyTools);
  }
}
