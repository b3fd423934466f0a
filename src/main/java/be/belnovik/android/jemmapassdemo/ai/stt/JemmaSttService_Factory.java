/*
 * Dagger factory that builds a JemmaSttService from a Context obtained through a provider.
 */
package be.belnovik.android.jemmapassdemo.ai.stt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaSttService_Factory implements Factory<JemmaSttService> {
  private final Provider<Context> contextProvider;

  private JemmaSttService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JemmaSttService get() {
    // The context is fetched from the provider on each get(), and a new speech-to-text service is
    // constructed every time rather than cached.
    return newInstance(contextProvider.get());
  }

  public static JemmaSttService_Factory create(Provider<Context> contextProvider) {
    return new JemmaSttService_Factory(contextProvider);
  }

  public static JemmaSttService newInstance(Context context) {
    return new JemmaSttService(context);
  }
}
