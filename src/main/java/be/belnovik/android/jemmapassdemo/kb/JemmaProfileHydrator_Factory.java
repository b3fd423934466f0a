/*
 * Builds JemmaProfileHydrator objects for Dagger from three stored providers. get() pulls a
 * KnowledgeBaseService, a KnowledgeBaseManager and an IpsTranslationsRepository, then hands them
 * to newInstance, which calls the constructor.
 */
package be.belnovik.android.jemmapassdemo.kb;

import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaProfileHydrator_Factory implements Factory<JemmaProfileHydrator> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<IpsTranslationsRepository> ipsTranslationsProvider;

  /**
   * Private, so create is the only way to obtain a factory. Providers are stored as given with no
   * null check, so a null provider fails only when get() runs.
   */
  private JemmaProfileHydrator_Factory(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<IpsTranslationsRepository> ipsTranslationsProvider) {
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.ipsTranslationsProvider = ipsTranslationsProvider;
  }

  @Override
  public JemmaProfileHydrator get() {
    // Providers are queried left to right on each call, and newInstance always uses new, so every
    // call returns a fresh hydrator.
    return newInstance(kbProvider.get(), kbManagerProvider.get(), ipsTranslationsProvider.get());
  }

  public static JemmaProfileHydrator_Factory create(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<IpsTranslationsRepository> ipsTranslationsProvider) {
    return new JemmaProfileHydrator_Factory(kbProvider, kbManagerProvider, ipsTranslationsProvider);
  }

  public static JemmaProfileHydrator newInstance(KnowledgeBaseService kb,
      KnowledgeBaseManager kbManager, IpsTranslationsRepository ipsTranslations) {
    return new JemmaProfileHydrator(kb, kbManager, ipsTranslations);
  }
}
