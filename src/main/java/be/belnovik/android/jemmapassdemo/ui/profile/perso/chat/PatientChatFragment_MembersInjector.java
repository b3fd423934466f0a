/*
 * Fills the four service fields of a PatientChatFragment (tts, stt, gemma and patientAgentTools)
 * from Dagger providers. create keeps one provider per field. injectMembers then fetches one value
 * from each provider and hands it to the matching static setter. Each setter writes its field
 * directly, so it can also be used alone, for example in a test.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.perso.chat;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools;
import be.belnovik.android.jemmapassdemo.ai.stt.JemmaSttService;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientChatFragment_MembersInjector implements MembersInjector<PatientChatFragment> {
  /**
   * Each provider is stored unchanged and only queried inside injectMembers, so values are fetched
   * at injection time rather than when the injector is built.
   */
  private final Provider<JemmaTtsService> ttsProvider;

  private final Provider<JemmaSttService> sttProvider;

  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<PatientAgentTools> patientAgentToolsProvider;

  private PatientChatFragment_MembersInjector(Provider<JemmaTtsService> ttsProvider,
      Provider<JemmaSttService> sttProvider, Provider<GemmaSession> gemmaProvider,
      Provider<PatientAgentTools> patientAgentToolsProvider) {
    this.ttsProvider = ttsProvider;
    this.sttProvider = sttProvider;
    this.gemmaProvider = gemmaProvider;
    this.patientAgentToolsProvider = patientAgentToolsProvider;
  }

  @Override
  public void injectMembers(PatientChatFragment instance) {
    // Fields are set in the order tts, stt, gemma, patientAgentTools. If a provider throws, the
    // earlier fields stay set and the later ones keep their old values.
    injectTts(instance, ttsProvider.get());
    injectStt(instance, sttProvider.get());
    injectGemma(instance, gemmaProvider.get());
    injectPatientAgentTools(instance, patientAgentToolsProvider.get());
  }

  public static MembersInjector<PatientChatFragment> create(Provider<JemmaTtsService> ttsProvider,
      Provider<JemmaSttService> sttProvider, Provider<GemmaSession> gemmaProvider,
      Provider<PatientAgentTools> patientAgentToolsProvider) {
    // The argument order must match the constructor's parameters. All four Provider types differ,
    // so a swapped pair would not compile.
    return new PatientChatFragment_MembersInjector(ttsProvider, sttProvider, gemmaProvider, patientAgentToolsProvider);
  }

  public static void injectTts(PatientChatFragment instance, JemmaTtsService tts) {
    // None of the setters check for null, so a null from a provider is stored as is.
    instance.tts = tts;
  }

  public static void injectStt(PatientChatFragment instance, JemmaSttService stt) {
    instance.stt = stt;
  }

  public static void injectGemma(PatientChatFragment instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }

  public static void injectPatientAgentTools(PatientChatFragment instance,
      PatientAgentTools patientAgentTools) {
    instance.patientAgentTools = patientAgentTools;
  }
}
