/*
 * Dagger factory that builds an OcrModuleWarmer from an application Context and a TextRecognizer,
 * each taken from its own provider whenever get() runs.
 */
package be.belnovik.android.jemmapassdemo.ai.ocr;

import android.content.Context;

import com.google.mlkit.vision.text.TextRecognizer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OcrModuleWarmer_Factory implements Factory<OcrModuleWarmer> {
  private final Provider<Context> appContextProvider;

  private final Provider<TextRecognizer> textRecognizerProvider;

  private OcrModuleWarmer_Factory(Provider<Context> appContextProvider,
      Provider<TextRecognizer> textRecognizerProvider) {
    this.appContextProvider = appContextProvider;
    this.textRecognizerProvider = textRecognizerProvider;
  }

  @Override
  public OcrModuleWarmer get() {
    // Both providers are queried on every call, so each get() constructs a new warmer; whether the
    // context and recognizer are shared depends on how those providers are scoped.
    return newInstance(appContextProvider.get(), textRecognizerProvider.get());
  }

  public static OcrModuleWarmer_Factory create(Provider<Context> appContextProvider,
      Provider<TextRecognizer> textRecognizerProvider) {
    return new OcrModuleWarmer_Factory(appContextProvider, textRecognizerProvider);
  }

  public static OcrModuleWarmer newInstance(Context appContext, TextRecognizer textRecognizer) {
    return new OcrModuleWarmer(appContext, textRecognizer);
  }
}
