/*
 * Fills four fields of a MedicationFormBottomSheet: a knowledge base service and manager, a
 * FormCrossCheckHelper and a profiles repository. injectMembers() resolves each provider once, in
 * that order, and assigns the fields directly through the static inject methods, which can also
 * set one field alone.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.medications;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;
import be.belnovik.android.jemmapassdemo.ui.profile.common.FormCrossCheckHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MedicationFormBottomSheet_MembersInjector implements MembersInjector<MedicationFormBottomSheet> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  /**
   * FormCrossCheckHelper also takes a knowledge base service; whether it is the same object as the
   * sheet's own kb field depends on provider scoping.
   */
  private final Provider<FormCrossCheckHelper> crossCheckHelperProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private MedicationFormBottomSheet_MembersInjector(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<FormCrossCheckHelper> crossCheckHelperProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.crossCheckHelperProvider = crossCheckHelperProvider;
    this.profilesRepoProvider = profilesRepoProvider;
  }

  /**
   * There are no null checks: whatever each provider returns is written straight into the sheet's
   * field.
   */
  @Override
  public void injectMembers(MedicationFormBottomSheet instance) {
    injectKb(instance, kbProvider.get());
    injectKbManager(instance, kbManagerProvider.get());
    injectCrossCheckHelper(instance, crossCheckHelperProvider.get());
    injectProfilesRepo(instance, profilesRepoProvider.get());
  }

  /**
   * Stores the providers without calling them; the private constructor makes this the only way to
   * build the injector.
   */
  public static MembersInjector<MedicationFormBottomSheet> create(
      Provider<KnowledgeBaseService> kbProvider, Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<FormCrossCheckHelper> crossCheckHelperProvider,
      Provider<ProfilesRepository> profilesRepoProvider) {
    return new MedicationFormBottomSheet_MembersInjector(kbProvider, kbManagerProvider, crossCheckHelperProvider, profilesRepoProvider);
  }

  public static void injectKb(MedicationFormBottomSheet instance, KnowledgeBaseService kb) {
    instance.kb = kb;
  }

  public static void injectKbManager(MedicationFormBottomSheet instance,
      KnowledgeBaseManager kbManager) {
    instance.kbManager = kbManager;
  }

  public static void injectCrossCheckHelper(MedicationFormBottomSheet instance,
      FormCrossCheckHelper crossCheckHelper) {
    instance.crossCheckHelper = crossCheckHelper;
  }

  public static void injectProfilesRepo(MedicationFormBottomSheet instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }
}
