/*
 * Sets the one injectable field of a ContactsEditFragment, its profiles repository, by resolving
 * the stored provider in injectMembers() and assigning the field directly through
 * injectProfilesRepo().
 */
package be.belnovik.android.jemmapassdemo.ui.profile.contacts;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactsEditFragment_MembersInjector implements MembersInjector<ContactsEditFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private ContactsEditFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
  }

  /**
   * Resolves the provider on each call, so repeated injection reassigns the field.
   */
  @Override
  public void injectMembers(ContactsEditFragment instance) {
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  public static MembersInjector<ContactsEditFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new ContactsEditFragment_MembersInjector(profilesRepoProvider);
  }

  public static void injectProfilesRepo(ContactsEditFragment instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
