/*
 * Supplies IpsTranslationsRepository objects to Dagger, each constructed from a Context obtained
 * from the stored provider at the moment get() is called.
 */
package be.belnovik.android.jemmapassdemo.pillars;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IpsTranslationsRepository_Factory implements Factory<IpsTranslationsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Private constructor: instances come only from create, which passes the provider through
   * without checking it.
   */
  private IpsTranslationsRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IpsTranslationsRepository get() {
    return newInstance(contextProvider.get());
  }

  public static IpsTranslationsRepository_Factory create(Provider<Context> contextProvider) {
    return new IpsTranslationsRepository_Factory(contextProvider);
  }

  public static IpsTranslationsRepository newInstance(Context context) {
    return new IpsTranslationsRepository(context);
  }
}
