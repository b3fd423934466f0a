/*
 * Produces a JemmaAudioRecorder from the Context held by its provider; create only stores that
 * provider, and each get call asks it for the Context and then runs the constructor.
 */
package be.belnovik.android.jemmapassdemo.ai.audio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaAudioRecorder_Factory implements Factory<JemmaAudioRecorder> {
  private final Provider<Context> appContextProvider;

  private JemmaAudioRecorder_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public JemmaAudioRecorder get() {
    return newInstance(appContextProvider.get());
  }

  public static JemmaAudioRecorder_Factory create(Provider<Context> appContextProvider) {
    return new JemmaAudioRecorder_Factory(appContextProvider);
  }

  /**
   * Direct construction path used by get, with no provider involved.
   */
  public static JemmaAudioRecorder newInstance(Context appContext) {
    return new JemmaAudioRecorder(appContext);
  }
}
