/*
 * Supplies KnowledgeBaseManager objects to Dagger from a Context provider and a
 * JemmaDownloadStorage provider. get() resolves both and passes them to newInstance, the one place
 * the constructor is called here.
 */
package be.belnovik.android.jemmapassdemo.kb;

import android.content.Context;

import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KnowledgeBaseManager_Factory implements Factory<KnowledgeBaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<JemmaDownloadStorage> storageProvider;

  private KnowledgeBaseManager_Factory(Provider<Context> contextProvider,
      Provider<JemmaDownloadStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public KnowledgeBaseManager get() {
    return newInstance(contextProvider.get(), storageProvider.get());
  }

  public static KnowledgeBaseManager_Factory create(Provider<Context> contextProvider,
      Provider<JemmaDownloadStorage> storageProvider) {
    return new KnowledgeBaseManager_Factory(contextProvider, storageProvider);
  }

  /**
   * Static, so a caller that already holds a Context and storage can build a manager without any
   * provider. The arguments go to the constructor unchanged.
   */
  public static KnowledgeBaseManager newInstance(Context context, JemmaDownloadStorage storage) {
    return new KnowledgeBaseManager(context, storage);
  }
}
