/*
 * Sets the downloadStorage field of a PermissionsFragment. create wraps one provider, and each
 * injectMembers call takes a value from it and passes the value to injectDownloadStorage, which
 * assigns the field directly.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions;

import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PermissionsFragment_MembersInjector implements MembersInjector<PermissionsFragment> {
  private final Provider<JemmaDownloadStorage> downloadStorageProvider;

  private PermissionsFragment_MembersInjector(
      Provider<JemmaDownloadStorage> downloadStorageProvider) {
    this.downloadStorageProvider = downloadStorageProvider;
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    // Whether get returns a new or a shared JemmaDownloadStorage depends on the provider's
    // binding, not on this class.
    injectDownloadStorage(instance, downloadStorageProvider.get());
  }

  public static MembersInjector<PermissionsFragment> create(
      Provider<JemmaDownloadStorage> downloadStorageProvider) {
    return new PermissionsFragment_MembersInjector(downloadStorageProvider);
  }

  public static void injectDownloadStorage(PermissionsFragment instance,
      JemmaDownloadStorage downloadStorage) {
    instance.downloadStorage = downloadStorage;
  }
}
