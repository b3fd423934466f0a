/*
 * Builds SettingsViewModel instances from four providers: the application Context, a download
 * coordinator, download storage and a knowledge-base manager. create only stores the providers.
 * Every get call fetches one value from each provider and passes them to newInstance, so each get
 * yields a new view model object. newInstance is the direct constructor path and fixes the
 * argument order.
 */
package be.belnovik.android.jemmapassdemo.ui.settings;

import android.content.Context;

import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator;
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<JemmaDownloadCoordinator> coordinatorProvider;

  private final Provider<JemmaDownloadStorage> storageProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private SettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<JemmaDownloadCoordinator> coordinatorProvider,
      Provider<JemmaDownloadStorage> storageProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.storageProvider = storageProvider;
    this.kbManagerProvider = kbManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The four providers are read in argument order, context first, each time get runs rather than
    // when the factory was created.
    return newInstance(appContextProvider.get(), coordinatorProvider.get(), storageProvider.get(), kbManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<JemmaDownloadCoordinator> coordinatorProvider,
      Provider<JemmaDownloadStorage> storageProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    return new SettingsViewModel_Factory(appContextProvider, coordinatorProvider, storageProvider, kbManagerProvider);
  }

  public static SettingsViewModel newInstance(Context appContext,
      JemmaDownloadCoordinator coordinator, JemmaDownloadStorage storage,
      KnowledgeBaseManager kbManager) {
    // Argument order here must match the SettingsViewModel constructor; swapping coordinator and
    // storage would not compile, since their types differ.
    return new SettingsViewModel(appContext, coordinator, storage, kbManager);
  }
}
