/*
 * Fills an AllergiesEditFragment's profilesRepo and translations fields. create stores a provider
 * for each, and injectMembers takes one value from both and gives it to the matching static
 * setter. Each setter assigns its field directly with no checks, so a null value is stored as is,
 * and the setters can be called alone with values from elsewhere.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies;

import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllergiesEditFragment_MembersInjector implements MembersInjector<AllergiesEditFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<IpsTranslationsRepository> translationsProvider;

  /**
   * Private, so instances come only from create.
   */
  private AllergiesEditFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.translationsProvider = translationsProvider;
  }

  @Override
  public void injectMembers(AllergiesEditFragment instance) {
    // profilesRepo is set before translations; if translationsProvider.get throws, profilesRepo
    // stays assigned and translations does not.
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectTranslations(instance, translationsProvider.get());
  }

  public static MembersInjector<AllergiesEditFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<IpsTranslationsRepository> translationsProvider) {
    return new AllergiesEditFragment_MembersInjector(profilesRepoProvider, translationsProvider);
  }

  /**
   * Needs profilesRepo to be a field writable from this package, since it is assigned directly.
   */
  public static void injectProfilesRepo(AllergiesEditFragment instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  public static void injectTranslations(AllergiesEditFragment instance,
      IpsTranslationsRepository translations) {
    instance.translations = translations;
  }
}
