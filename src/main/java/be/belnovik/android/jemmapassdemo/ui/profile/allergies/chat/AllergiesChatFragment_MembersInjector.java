/*
 * Fills ten fields of an AllergiesChatFragment for Dagger: speech output and input, a Gemma
 * session, knowledge base service and manager, profiles and translations repositories,
 * AllergiesAgentTools, JemmaTools and an audio recorder. create() stores one provider per field,
 * and injectMembers() resolves each provider once and writes the result through the matching
 * static inject method. Those methods assign the fragment fields directly, so the fields must stay
 * visible to this package. The static methods can also be called on their own to set a single
 * field.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat;

import be.belnovik.android.jemmapassdemo.ai.JemmaTools;
import be.belnovik.android.jemmapassdemo.ai.audio.JemmaAudioRecorder;
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.stt.JemmaSttService;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllergiesChatFragment_MembersInjector implements MembersInjector<AllergiesChatFragment> {
  private final Provider<JemmaTtsService> ttsProvider;

  private final Provider<JemmaSttService> sttProvider;

  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<KnowledgeBaseService> kbServiceProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<IpsTranslationsRepository> translationsRepoProvider;

  /**
   * AllergiesAgentTools is itself built from a knowledge base service, manager, profiles
   * repository and translations repository; whether those are the same objects as the ones
   * injected into the fragment's own fields depends on how these providers are scoped.
   */
  private final Provider<AllergiesAgentTools> allergiesAgentToolsProvider;

  private final Provider<JemmaTools> jemmaToolsProvider;

  private final Provider<JemmaAudioRecorder> audioRecorderProvider;

  private AllergiesChatFragment_MembersInjector(Provider<JemmaTtsService> ttsProvider,
      Provider<JemmaSttService> sttProvider, Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsRepoProvider,
      Provider<AllergiesAgentTools> allergiesAgentToolsProvider,
      Provider<JemmaTools> jemmaToolsProvider, Provider<JemmaAudioRecorder> audioRecorderProvider) {
    // Providers are kept unresolved; nothing is created until injectMembers() runs.
    this.ttsProvider = ttsProvider;
    this.sttProvider = sttProvider;
    this.gemmaProvider = gemmaProvider;
    this.kbServiceProvider = kbServiceProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.translationsRepoProvider = translationsRepoProvider;
    this.allergiesAgentToolsProvider = allergiesAgentToolsProvider;
    this.jemmaToolsProvider = jemmaToolsProvider;
    this.audioRecorderProvider = audioRecorderProvider;
  }

  /**
   * Runs the ten assignments in a fixed order, with one provider call each. A provider's value,
   * including null, is stored without any check, and calling this again overwrites every field
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(AllergiesChatFragment instance) {
    injectTts(instance, ttsProvider.get());
    injectStt(instance, sttProvider.get());
    injectGemma(instance, gemmaProvider.get());
    injectKbService(instance, kbServiceProvider.get());
    injectKbManager(instance, kbManagerProvider.get());
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectTranslationsRepo(instance, translationsRepoProvider.get());
    injectAllergiesAgentTools(instance, allergiesAgentToolsProvider.get());
    injectJemmaTools(instance, jemmaToolsProvider.get());
    injectAudioRecorder(instance, audioRecorderProvider.get());
  }

  /**
   * Only way to build the injector, since the constructor is private; the providers are kept and
   * not resolved until injectMembers().
   */
  public static MembersInjector<AllergiesChatFragment> create(Provider<JemmaTtsService> ttsProvider,
      Provider<JemmaSttService> sttProvider, Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsRepoProvider,
      Provider<AllergiesAgentTools> allergiesAgentToolsProvider,
      Provider<JemmaTools> jemmaToolsProvider,
      Provider<JemmaAudioRecorder> audioRecorderProvider) {
    return new AllergiesChatFragment_MembersInjector(ttsProvider, sttProvider, gemmaProvider, kbServiceProvider, kbManagerProvider, profilesRepoProvider, translationsRepoProvider, allergiesAgentToolsProvider, jemmaToolsProvider, audioRecorderProvider);
  }

  /**
   * Each of these setters writes one field and nothing else, so a test or caller can supply a
   * single dependency by hand.
   */
  public static void injectTts(AllergiesChatFragment instance, JemmaTtsService tts) {
    instance.tts = tts;
  }

  public static void injectStt(AllergiesChatFragment instance, JemmaSttService stt) {
    instance.stt = stt;
  }

  public static void injectGemma(AllergiesChatFragment instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }

  public static void injectKbService(AllergiesChatFragment instance, KnowledgeBaseService kbService) {
    instance.kbService = kbService;
  }

  public static void injectKbManager(AllergiesChatFragment instance, KnowledgeBaseManager kbManager) {
    instance.kbManager = kbManager;
  }

  public static void injectProfilesRepo(AllergiesChatFragment instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  public static void injectTranslationsRepo(AllergiesChatFragment instance,
      IpsTranslationsRepository translationsRepo) {
    instance.translationsRepo = translationsRepo;
  }

  public static void injectAllergiesAgentTools(AllergiesChatFragment instance,
      AllergiesAgentTools allergiesAgentTools) {
    instance.allergiesAgentTools = allergiesAgentTools;
  }

  public static void injectJemmaTools(AllergiesChatFragment instance, JemmaTools jemmaTools) {
    instance.jemmaTools = jemmaTools;
  }

  public static void injectAudioRecorder(AllergiesChatFragment instance,
      JemmaAudioRecorder audioRecorder) {
    instance.audioRecorder = audioRecorder;
  }
}
