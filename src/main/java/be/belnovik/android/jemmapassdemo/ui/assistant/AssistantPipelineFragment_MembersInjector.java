/*
 * Fills three fields of an existing AssistantPipelineFragment with an ML Kit TextRecognizer, an
 * AssistantMedicationsExtractor and a JemmaTtsService. injectMembers pulls one value from each
 * provider per call and hands it to the matching static setter, which can also be used alone to
 * set just that field.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantMedicationsExtractor;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;

import com.google.mlkit.vision.text.TextRecognizer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssistantPipelineFragment_MembersInjector implements MembersInjector<AssistantPipelineFragment> {
  private final Provider<TextRecognizer> textRecognizerProvider;

  private final Provider<AssistantMedicationsExtractor> extractorProvider;

  private final Provider<JemmaTtsService> ttsProvider;

  /**
   * Only create reaches this constructor. Providers are kept unresolved, so their construction
   * cost and any failures move to injectMembers.
   */
  private AssistantPipelineFragment_MembersInjector(
      Provider<TextRecognizer> textRecognizerProvider,
      Provider<AssistantMedicationsExtractor> extractorProvider,
      Provider<JemmaTtsService> ttsProvider) {
    this.textRecognizerProvider = textRecognizerProvider;
    this.extractorProvider = extractorProvider;
    this.ttsProvider = ttsProvider;
  }

  @Override
  public void injectMembers(AssistantPipelineFragment instance) {
    // The order is recognizer, then extractor, then tts. A throw partway through leaves the
    // earlier fields assigned.
    injectTextRecognizer(instance, textRecognizerProvider.get());
    injectExtractor(instance, extractorProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  public static MembersInjector<AssistantPipelineFragment> create(
      Provider<TextRecognizer> textRecognizerProvider,
      Provider<AssistantMedicationsExtractor> extractorProvider,
      Provider<JemmaTtsService> ttsProvider) {
    return new AssistantPipelineFragment_MembersInjector(textRecognizerProvider, extractorProvider, ttsProvider);
  }

  public static void injectTextRecognizer(AssistantPipelineFragment instance,
      TextRecognizer textRecognizer) {
    instance.textRecognizer = textRecognizer;
  }

  public static void injectExtractor(AssistantPipelineFragment instance,
      AssistantMedicationsExtractor extractor) {
    // Direct assignment with no null check: a null from the provider is stored as is, and the
    // extractor field must stay visible to this package.
    instance.extractor = extractor;
  }

  public static void injectTts(AssistantPipelineFragment instance, JemmaTtsService tts) {
    instance.tts = tts;
  }
}
