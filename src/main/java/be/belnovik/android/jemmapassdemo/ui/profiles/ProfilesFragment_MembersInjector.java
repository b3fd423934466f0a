/*
 * Sets the repository field of a ProfilesFragment from a Dagger provider. create stores the
 * provider, and each injectMembers call fetches one value and passes it to the static
 * injectRepository.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  private final Provider<ProfilesRepository> repositoryProvider;

  private ProfilesFragment_MembersInjector(Provider<ProfilesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    // The argument is evaluated first, so the provider is called even when instance is null. The
    // field write then fails with a NullPointerException.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<ProfilesFragment> create(
      Provider<ProfilesRepository> repositoryProvider) {
    return new ProfilesFragment_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(ProfilesFragment instance, ProfilesRepository repository) {
    // This is a direct field write, so the field must not be private.
    instance.repository = repository;
  }
}
