/*
 * Sets five fields of an AllergyFormBottomSheet: translations, kbService, kbManager, profilesRepo
 * and crossCheckHelper. create takes one Dagger provider per field in that order, and the
 * constructor keeps them. injectMembers then pulls one value from each provider and passes it to
 * the matching static setter. Each setter assigns a single field directly and can be called alone
 * with a value obtained elsewhere.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;
import be.belnovik.android.jemmapassdemo.ui.profile.common.FormCrossCheckHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AllergyFormBottomSheet_MembersInjector implements MembersInjector<AllergyFormBottomSheet> {
  /**
   * The five provider fields are final and set only by the constructor, one for each field of the
   * bottom sheet.
   */
  private final Provider<IpsTranslationsRepository> translationsProvider;

  private final Provider<KnowledgeBaseService> kbServiceProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private final Provider<ProfilesRepository> profilesRepoProvider;

  private final Provider<FormCrossCheckHelper> crossCheckHelperProvider;

  /**
   * Each parameter has a distinct provider type, so passing providers in the wrong order fails to
   * compile instead of crossing fields.
   */
  private AllergyFormBottomSheet_MembersInjector(
      Provider<IpsTranslationsRepository> translationsProvider,
      Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<FormCrossCheckHelper> crossCheckHelperProvider) {
    this.translationsProvider = translationsProvider;
    this.kbServiceProvider = kbServiceProvider;
    this.kbManagerProvider = kbManagerProvider;
    this.profilesRepoProvider = profilesRepoProvider;
    this.crossCheckHelperProvider = crossCheckHelperProvider;
  }

  @Override
  public void injectMembers(AllergyFormBottomSheet instance) {
    // Fields are set in declaration order, translations first and crossCheckHelper last. For
    // example, if the fourth get, on profilesRepoProvider, throws, then translations, kbService
    // and kbManager are set while profilesRepo and crossCheckHelper keep their earlier values.
    injectTranslations(instance, translationsProvider.get());
    injectKbService(instance, kbServiceProvider.get());
    injectKbManager(instance, kbManagerProvider.get());
    injectProfilesRepo(instance, profilesRepoProvider.get());
    injectCrossCheckHelper(instance, crossCheckHelperProvider.get());
  }

  public static MembersInjector<AllergyFormBottomSheet> create(
      Provider<IpsTranslationsRepository> translationsProvider,
      Provider<KnowledgeBaseService> kbServiceProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider,
      Provider<ProfilesRepository> profilesRepoProvider,
      Provider<FormCrossCheckHelper> crossCheckHelperProvider) {
    // Arguments pass through in the same order the constructor declares them.
    return new AllergyFormBottomSheet_MembersInjector(translationsProvider, kbServiceProvider, kbManagerProvider, profilesRepoProvider, crossCheckHelperProvider);
  }

  /**
   * Like the other four setters, a plain assignment with no check, so a null argument is stored as
   * is.
   */
  public static void injectTranslations(AllergyFormBottomSheet instance,
      IpsTranslationsRepository translations) {
    instance.translations = translations;
  }

  /**
   * kbService and kbManager are separate fields of different types, each filled from its own
   * provider.
   */
  public static void injectKbService(AllergyFormBottomSheet instance, KnowledgeBaseService kbService) {
    instance.kbService = kbService;
  }

  public static void injectKbManager(AllergyFormBottomSheet instance, KnowledgeBaseManager kbManager) {
    instance.kbManager = kbManager;
  }

  public static void injectProfilesRepo(AllergyFormBottomSheet instance,
      ProfilesRepository profilesRepo) {
    instance.profilesRepo = profilesRepo;
  }

  /**
   * crossCheckHelper is the last field injectMembers sets, after the other four.
   */
  public static void injectCrossCheckHelper(AllergyFormBottomSheet instance,
      FormCrossCheckHelper crossCheckHelper) {
    instance.crossCheckHelper = crossCheckHelper;
  }
}
