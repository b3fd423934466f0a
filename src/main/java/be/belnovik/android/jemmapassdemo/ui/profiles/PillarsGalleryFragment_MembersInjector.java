/*
 * Sets the profilesRepo field of a PillarsGalleryFragment from a Dagger provider. create wraps the
 * provider. injectMembers asks it for a value on each call and passes that value to the static
 * injectProfilesRepo, which does the field write.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PillarsGalleryFragment_MembersInjector implements MembersInjector<PillarsGalleryFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private PillarsGalleryFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
  }

  @Override
  public void injectMembers(PillarsGalleryFragment instance) {
    // The provider is queried on every injection, so reuse of one repository across fragments
    // depends on the provider's binding, not on this class.
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  public static MembersInjector<PillarsGalleryFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new PillarsGalleryFragment_MembersInjector(profilesRepoProvider);
  }

  public static void injectProfilesRepo(PillarsGalleryFragment instance,
      ProfilesRepository profilesRepo) {
    // The value is written without a null check, and the field must be reachable from this
    // package.
    instance.profilesRepo = profilesRepo;
  }
}
