/*
 * Builds JemmaDownloadStorage from an injected Context provider. create keeps the provider, and
 * each get reads a Context from it and constructs a new storage object through newInstance.
 */
package be.belnovik.android.jemmapassdemo.downloads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaDownloadStorage_Factory implements Factory<JemmaDownloadStorage> {
  private final Provider<Context> contextProvider;

  private JemmaDownloadStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JemmaDownloadStorage get() {
    return newInstance(contextProvider.get());
  }

  public static JemmaDownloadStorage_Factory create(Provider<Context> contextProvider) {
    return new JemmaDownloadStorage_Factory(contextProvider);
  }

  /**
   * Plain constructor call with no caching, so each call returns a different instance.
   */
  public static JemmaDownloadStorage newInstance(Context context) {
    return new JemmaDownloadStorage(context);
  }
}
