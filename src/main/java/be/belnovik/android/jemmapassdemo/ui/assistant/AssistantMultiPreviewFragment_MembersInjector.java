/*
 * Fills five fields of an existing AssistantMultiPreviewFragment with values from five stored
 * providers. injectMembers asks each provider once per call and writes each result through a
 * matching static method, which callers can also use alone to set one field. Nothing is cached
 * here, so injecting the same fragment twice pulls every value again.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

import be.belnovik.android.jemmapassdemo.ai.assistant.VulgariseRepository;
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssistantMultiPreviewFragment_MembersInjector implements MembersInjector<AssistantMultiPreviewFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<KbCrossCheck> crossCheckProvider;

  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<VulgariseRepository> vulgariseRepoProvider;

  private final Provider<JemmaTtsService> ttsProvider;

  /**
   * Private, so create is the only way in. It takes the providers in the same order as this
   * constructor, and that order must match the field assignments below.
   */
  private AssistantMultiPreviewFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<KbCrossCheck> crossCheckProvider, Provider<GemmaSession> gemmaProvider,
      Provider<VulgariseRepository> vulgariseRepoProvider,
      Provider<JemmaTtsService> ttsProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.crossCheckProvider = crossCheckProvider;
    this.gemmaProvider = gemmaProvider;
    this.vulgariseRepoProvider = vulgariseRepoProvider;
    this.ttsProvider = ttsProvider;
  }

  @Override
  public void injectMembers(AssistantMultiPreviewFragment instance) {
    // Assignments run top to bottom. An exception from any provider leaves the earlier fields set
    // and the later ones untouched.
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectCrossCheck(instance, crossCheckProvider.get());
    injectGemma(instance, gemmaProvider.get());
    injectVulgariseRepo(instance, vulgariseRepoProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  public static MembersInjector<AssistantMultiPreviewFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<KbCrossCheck> crossCheckProvider, Provider<GemmaSession> gemmaProvider,
      Provider<VulgariseRepository> vulgariseRepoProvider,
      Provider<JemmaTtsService> ttsProvider) {
    return new AssistantMultiPreviewFragment_MembersInjector(profilesRepoProvider, crossCheckProvider, gemmaProvider, vulgariseRepoProvider, ttsProvider);
  }

  public static void injectProfilesRepo(AssistantMultiPreviewFragment instance,
      ProfilesRepository profilesRepo) {
    // All five setters write fields directly, so the fragment's profilesRepo, crossCheck, gemma,
    // vulgariseRepo and tts must remain accessible from this package.
    instance.profilesRepo = profilesRepo;
  }

  public static void injectCrossCheck(AssistantMultiPreviewFragment instance,
      KbCrossCheck crossCheck) {
    instance.crossCheck = crossCheck;
  }

  public static void injectGemma(AssistantMultiPreviewFragment instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }

  public static void injectVulgariseRepo(AssistantMultiPreviewFragment instance,
      VulgariseRepository vulgariseRepo) {
    instance.vulgariseRepo = vulgariseRepo;
  }

  public static void injectTts(AssistantMultiPreviewFragment instance, JemmaTtsService tts) {
    // This setter runs last in injectMembers, so tts is set only once every other provider has
    // succeeded.
    instance.tts = tts;
  }
}
