/*
 * Produces a VulgariseRepository from an Android Context obtained through the stored provider;
 * create only records the provider, and each get call runs the constructor again.
 */
package be.belnovik.android.jemmapassdemo.ai.assistant;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VulgariseRepository_Factory implements Factory<VulgariseRepository> {
  private final Provider<Context> contextProvider;

  private VulgariseRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VulgariseRepository get() {
    return newInstance(contextProvider.get());
  }

  public static VulgariseRepository_Factory create(Provider<Context> contextProvider) {
    return new VulgariseRepository_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the repository without going through a
   * provider.
   */
  public static VulgariseRepository newInstance(Context context) {
    return new VulgariseRepository(context);
  }
}
