/*
 * Dagger factory that supplies a TextRecognizer by delegating to the OcrModule singleton; the
 * factory itself is one lazily created instance.
 */
package be.belnovik.android.jemmapassdemo.ai.ocr;

import com.google.mlkit.vision.text.TextRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OcrModule_ProvideTextRecognizerFactory implements Factory<TextRecognizer> {
  @Override
  public TextRecognizer get() {
    return provideTextRecognizer();
  }

  public static OcrModule_ProvideTextRecognizerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextRecognizer provideTextRecognizer() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null recognizer.
    return Preconditions.checkNotNullFromProvides(OcrModule.INSTANCE.provideTextRecognizer());
  }

  private static final class InstanceHolder {
    static final OcrModule_ProvideTextRecognizerFactory INSTANCE = new OcrModule_ProvideTextRecognizerFactory();
  }
}
