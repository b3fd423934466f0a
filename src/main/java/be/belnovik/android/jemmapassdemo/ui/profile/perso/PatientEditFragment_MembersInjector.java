/*
 * Sets the profilesRepo field of a PatientEditFragment from a Dagger provider. create stores the
 * provider, and each injectMembers call fetches one value from it and passes it to the static
 * injectProfilesRepo. That static method can also be called on its own to set the field.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.perso;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientEditFragment_MembersInjector implements MembersInjector<PatientEditFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  /**
   * The constructor is private, so create is the only way to build an injector.
   */
  private PatientEditFragment_MembersInjector(Provider<ProfilesRepository> profilesRepoProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
  }

  @Override
  public void injectMembers(PatientEditFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one repository
    // depends on how that provider is bound.
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  public static MembersInjector<PatientEditFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new PatientEditFragment_MembersInjector(profilesRepoProvider);
  }

  public static void injectProfilesRepo(PatientEditFragment instance,
      ProfilesRepository profilesRepo) {
    // This is a plain field write with no null check, so the field must not be private to this
    // package.
    instance.profilesRepo = profilesRepo;
  }
}
