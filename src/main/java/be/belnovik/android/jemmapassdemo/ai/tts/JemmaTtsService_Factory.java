/*
 * Dagger factory that creates a JemmaTtsService, supplying it a Context taken from an injected
 * provider.
 */
package be.belnovik.android.jemmapassdemo.ai.tts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaTtsService_Factory implements Factory<JemmaTtsService> {
  private final Provider<Context> contextProvider;

  private JemmaTtsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JemmaTtsService get() {
    // Nothing is cached here: every get() asks the provider for a context again and returns a new
    // text-to-speech service instance.
    return newInstance(contextProvider.get());
  }

  public static JemmaTtsService_Factory create(Provider<Context> contextProvider) {
    return new JemmaTtsService_Factory(contextProvider);
  }

  public static JemmaTtsService newInstance(Context context) {
    return new JemmaTtsService(context);
  }
}
