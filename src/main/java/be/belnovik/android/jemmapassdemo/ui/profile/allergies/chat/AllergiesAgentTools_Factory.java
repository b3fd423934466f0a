/*
 * Builds AllergiesAgentTools for Dagger from five providers: a knowledge base service, a knowledge
 * base manager, a profiles repository, a translations repository and an Android Context. create()
 * wraps the providers, get() pulls one value from each and passes them to newInstance(), which
 * calls the constructor.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat;

import android.content.Context;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllergiesAgentTools_Factory implements Factory<AllergiesAgentTools> {
  /**
   * Held unresolved; get() asks it for a value on every call, so whether the same service object
   * is reused is decided by the provider, not here.
   */
  private final Provider<KnowledgeBaseService> kbServiceProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<IpsTranslationsRepository> translationsRepoProvider;

  private final Provider<Context> contextProvider;

  private AllergiesAgentTools_Factory(Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsRepoProvider,
      Provider<Context> contextProvider) {
    this.kbServiceProvider = kbServiceProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.translationsRepoProvider = translationsRepoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves all five providers in constructor-argument order and returns a new
   * AllergiesAgentTools; no instance is cached in this factory.
   */
  @Override
  public AllergiesAgentTools get() {
    return newInstance(kbServiceProvider.get(), kbManagerProvider.get(), profilesRepoProvider.get(), translationsRepoProvider.get(), contextProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; the providers are
   * stored, not called, until get() runs.
   */
  public static AllergiesAgentTools_Factory create(
      Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsRepoProvider,
      Provider<Context> contextProvider) {
    return new AllergiesAgentTools_Factory(kbServiceProvider, kbManagerProvider, profilesRepoProvider, translationsRepoProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the five dependencies.
   */
  public static AllergiesAgentTools newInstance(KnowledgeBaseService kbService,
      KnowledgeBaseManager kbManager, ProfilesRepository profilesRepo,
      IpsTranslationsRepository translationsRepo, Context context) {
    return new AllergiesAgentTools(kbService, kbManager, profilesRepo, translationsRepo, context);
  }
}
