/*
 * Sets the profilesRepository field of a QrImportScanFragment from a Dagger provider. create keeps
 * the provider. injectMembers fetches one value from it on each call and hands it to the static
 * injectProfilesRepository, which can also be called directly.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.import_qr;

import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QrImportScanFragment_MembersInjector implements MembersInjector<QrImportScanFragment> {
  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private QrImportScanFragment_MembersInjector(
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public void injectMembers(QrImportScanFragment instance) {
    // One provider lookup is made per injection. The result is written even if it is null.
    injectProfilesRepository(instance, profilesRepositoryProvider.get());
  }

  public static MembersInjector<QrImportScanFragment> create(
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new QrImportScanFragment_MembersInjector(profilesRepositoryProvider);
  }

  public static void injectProfilesRepository(QrImportScanFragment instance,
      ProfilesRepository profilesRepository) {
    // This is a direct assignment, so the field must be non-private. A null instance raises a
    // NullPointerException here.
    instance.profilesRepository = profilesRepository;
  }
}
