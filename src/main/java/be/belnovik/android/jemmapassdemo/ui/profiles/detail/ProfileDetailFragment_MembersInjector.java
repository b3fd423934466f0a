/*
 * Fills seven fields of a ProfileDetailFragment from Dagger providers: the profiles repository,
 * the hydrator, kb, kbManager, gemma, vulgariseRepo and tts. create stores one provider per field.
 * Each injectMembers call fetches one value from every provider and passes it to the matching
 * static setter. Every setter is a bare field write, so the fragment's fields must be visible in
 * this package. The setters can be called singly to replace one dependency.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail;

import be.belnovik.android.jemmapassdemo.ai.assistant.VulgariseRepository;
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileDetailFragment_MembersInjector implements MembersInjector<ProfileDetailFragment> {
  private final Provider<ProfilesRepository> repositoryProvider;

  private final Provider<JemmaProfileHydrator> hydratorProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<VulgariseRepository> vulgariseRepoProvider;

  private final Provider<JemmaTtsService> ttsProvider;

  /**
   * The constructor is private and only reached through create. Each argument is kept as given and
   * is not queried until injection.
   */
  private ProfileDetailFragment_MembersInjector(Provider<ProfilesRepository> repositoryProvider,
      Provider<JemmaProfileHydrator> hydratorProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider, Provider<GemmaSession> gemmaProvider,
      Provider<VulgariseRepository> vulgariseRepoProvider, Provider<JemmaTtsService> ttsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hydratorProvider = hydratorProvider;
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.gemmaProvider = gemmaProvider;
    this.vulgariseRepoProvider = vulgariseRepoProvider;
    this.ttsProvider = ttsProvider;
  }

  @Override
  public void injectMembers(ProfileDetailFragment instance) {
    // The seven providers are queried in a fixed order, from repository through tts. If one
    // throws, the fields before it are already assigned and the rest are left unchanged. Because
    // the providers are asked again on each call, injecting two fragments shares objects only if
    // the bindings make them shared.
    injectRepository(instance, repositoryProvider.get());
    injectHydrator(instance, hydratorProvider.get());
    injectKb(instance, kbProvider.get());
    injectKbManager(instance, kbManagerProvider.get());
    injectGemma(instance, gemmaProvider.get());
    injectVulgariseRepo(instance, vulgariseRepoProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  public static MembersInjector<ProfileDetailFragment> create(
      Provider<ProfilesRepository> repositoryProvider,
      Provider<JemmaProfileHydrator> hydratorProvider,
      Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider, Provider<GemmaSession> gemmaProvider,
      Provider<VulgariseRepository> vulgariseRepoProvider, Provider<JemmaTtsService> ttsProvider) {
    // The arguments are passed in the same order as the constructor's parameters. All seven
    // Provider types are distinct, so a swapped pair is caught at compile time.
    return new ProfileDetailFragment_MembersInjector(repositoryProvider, hydratorProvider, kbProvider, kbManagerProvider, gemmaProvider, vulgariseRepoProvider, ttsProvider);
  }

  public static void injectRepository(ProfileDetailFragment instance,
      ProfilesRepository repository) {
    // None of the setters check for null, so a provider returning null leaves a null field.
    instance.repository = repository;
  }

  public static void injectHydrator(ProfileDetailFragment instance,
      JemmaProfileHydrator hydrator) {
    instance.hydrator = hydrator;
  }

  /**
   * kb and kbManager are separate fields of different types, set by separate providers.
   */
  public static void injectKb(ProfileDetailFragment instance, KnowledgeBaseService kb) {
    instance.kb = kb;
  }

  /**
   * This setter is independent of injectKb, so setting one leaves the other untouched.
   */
  public static void injectKbManager(ProfileDetailFragment instance, KnowledgeBaseManager kbManager) {
    instance.kbManager = kbManager;
  }

  public static void injectGemma(ProfileDetailFragment instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }

  public static void injectVulgariseRepo(ProfileDetailFragment instance,
      VulgariseRepository vulgariseRepo) {
    instance.vulgariseRepo = vulgariseRepo;
  }

  public static void injectTts(ProfileDetailFragment instance, JemmaTtsService tts) {
    instance.tts = tts;
  }
}
