/*
 * Builds JemmaDownloadCoordinator instances from two injected providers, one for the
 * DownloadRepository and one for JemmaDownloadStorage. create stores the providers. Each get call
 * pulls a value from each provider and passes both to newInstance, which only calls the
 * constructor. Any reuse of objects therefore depends on the providers, not on this class.
 */
package be.belnovik.android.jemmapassdemo.downloads;

import com.google.ai.edge.gallery.data.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaDownloadCoordinator_Factory implements Factory<JemmaDownloadCoordinator> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<JemmaDownloadStorage> storageProvider;

  private JemmaDownloadCoordinator_Factory(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JemmaDownloadStorage> storageProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public JemmaDownloadCoordinator get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // storage provider.
    return newInstance(downloadRepositoryProvider.get(), storageProvider.get());
  }

  public static JemmaDownloadCoordinator_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JemmaDownloadStorage> storageProvider) {
    return new JemmaDownloadCoordinator_Factory(downloadRepositoryProvider, storageProvider);
  }

  public static JemmaDownloadCoordinator newInstance(DownloadRepository downloadRepository,
      JemmaDownloadStorage storage) {
    return new JemmaDownloadCoordinator(downloadRepository, storage);
  }
}
