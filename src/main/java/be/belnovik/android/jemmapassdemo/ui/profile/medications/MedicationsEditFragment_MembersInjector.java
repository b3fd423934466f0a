/*
 * Fills two fields of a MedicationsEditFragment, a profiles repository and a knowledge base
 * service, by resolving each stored provider in injectMembers() and assigning the field through
 * the matching static method.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.medications;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MedicationsEditFragment_MembersInjector implements MembersInjector<MedicationsEditFragment> {
  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private MedicationsEditFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepoProvider, Provider<KnowledgeBaseService> kbProvider) {
    this.profilesRepoProvider = profilesRepoProvider;
    this.kbProvider = kbProvider;
  }

  /**
   * Sets the profiles repository before the knowledge base service; each provider is asked once
   * per call and its value is stored unchecked.
   */
  @Override
  public void injectMembers(MedicationsEditFragment instance) {
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectKb(instance, kbProvider.get());
  }

  /**
   * Only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<MedicationsEditFragment> create(
      Provider<ProfilesRepository> profilesRepoProvider, Provider<KnowledgeBaseService> kbProvider) {
    return new MedicationsEditFragment_MembersInjector(profilesRepoProvider, kbProvider);
  }

  public static void injectProfilesRepo(MedicationsEditFragment instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  public static void injectKb(MedicationsEditFragment instance, KnowledgeBaseService kb) {
    instance.kb = kb;
  }
}
