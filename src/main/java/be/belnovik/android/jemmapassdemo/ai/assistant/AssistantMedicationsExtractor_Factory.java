/*
 * Constructs an AssistantMedicationsExtractor from a GemmaSession, a KnowledgeBaseService and a
 * JemmaTtsService. create stores the three providers, and get resolves them and hands the values
 * to newInstance. newInstance is the one place here that calls the constructor, so a change to its
 * parameter list must be matched there and in get.
 */
package be.belnovik.android.jemmapassdemo.ai.assistant;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssistantMedicationsExtractor_Factory implements Factory<AssistantMedicationsExtractor> {
  private final Provider<GemmaSession> gemmaSessionProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<JemmaTtsService> ttsProvider;

  private AssistantMedicationsExtractor_Factory(Provider<GemmaSession> gemmaSessionProvider,
      Provider<KnowledgeBaseService> kbProvider, Provider<JemmaTtsService> ttsProvider) {
    this.gemmaSessionProvider = gemmaSessionProvider;
    this.kbProvider = kbProvider;
    this.ttsProvider = ttsProvider;
  }

  @Override
  public AssistantMedicationsExtractor get() {
    // Providers are read left to right in constructor order, and whether they return shared or new
    // objects is decided by the providers themselves.
    return newInstance(gemmaSessionProvider.get(), kbProvider.get(), ttsProvider.get());
  }

  public static AssistantMedicationsExtractor_Factory create(
      Provider<GemmaSession> gemmaSessionProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<JemmaTtsService> ttsProvider) {
    return new AssistantMedicationsExtractor_Factory(gemmaSessionProvider, kbProvider, ttsProvider);
  }

  public static AssistantMedicationsExtractor newInstance(GemmaSession gemmaSession,
      KnowledgeBaseService kb, JemmaTtsService tts) {
    return new AssistantMedicationsExtractor(gemmaSession, kb, tts);
  }
}
