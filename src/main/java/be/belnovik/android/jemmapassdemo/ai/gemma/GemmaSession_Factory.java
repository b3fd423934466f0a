/*
 * Creates a GemmaSession from the Context supplied by its provider; get invokes the constructor on
 * every call, so this factory by itself never reuses a session.
 */
package be.belnovik.android.jemmapassdemo.ai.gemma;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GemmaSession_Factory implements Factory<GemmaSession> {
  private final Provider<Context> appContextProvider;

  private GemmaSession_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GemmaSession get() {
    return newInstance(appContextProvider.get());
  }

  public static GemmaSession_Factory create(Provider<Context> appContextProvider) {
    return new GemmaSession_Factory(appContextProvider);
  }

  public static GemmaSession newInstance(Context appContext) {
    return new GemmaSession(appContext);
  }
}
