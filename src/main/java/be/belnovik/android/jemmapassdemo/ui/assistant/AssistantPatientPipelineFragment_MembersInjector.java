/*
 * Fills three fields of an existing AssistantPatientPipelineFragment: an ML Kit TextRecognizer, a
 * GemmaSession and PatientAgentTools. injectMembers resolves each provider once per call and
 * writes the value through its static setter, and each setter also works alone.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools;

import com.google.mlkit.vision.text.TextRecognizer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssistantPatientPipelineFragment_MembersInjector implements MembersInjector<AssistantPatientPipelineFragment> {
  private final Provider<TextRecognizer> textRecognizerProvider;

  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<PatientAgentTools> agentToolsProvider;

  /**
   * Stores the providers as given; nothing is resolved until injectMembers runs.
   */
  private AssistantPatientPipelineFragment_MembersInjector(
      Provider<TextRecognizer> textRecognizerProvider, Provider<GemmaSession> gemmaProvider,
      Provider<PatientAgentTools> agentToolsProvider) {
    this.textRecognizerProvider = textRecognizerProvider;
    this.gemmaProvider = gemmaProvider;
    this.agentToolsProvider = agentToolsProvider;
  }

  @Override
  public void injectMembers(AssistantPatientPipelineFragment instance) {
    // The recognizer is set first. If a later provider throws, textRecognizer stays assigned while
    // gemma or agentTools keep their previous values.
    injectTextRecognizer(instance, textRecognizerProvider.get());
    injectGemma(instance, gemmaProvider.get());
    injectAgentTools(instance, agentToolsProvider.get());
  }

  public static MembersInjector<AssistantPatientPipelineFragment> create(
      Provider<TextRecognizer> textRecognizerProvider, Provider<GemmaSession> gemmaProvider,
      Provider<PatientAgentTools> agentToolsProvider) {
    return new AssistantPatientPipelineFragment_MembersInjector(textRecognizerProvider, gemmaProvider, agentToolsProvider);
  }

  public static void injectTextRecognizer(AssistantPatientPipelineFragment instance,
      TextRecognizer textRecognizer) {
    // These are plain field writes: each target field must remain non-private for the setters to
    // compile, and no null check is made on the value.
    instance.textRecognizer = textRecognizer;
  }

  public static void injectGemma(AssistantPatientPipelineFragment instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }

  public static void injectAgentTools(AssistantPatientPipelineFragment instance,
      PatientAgentTools agentTools) {
    instance.agentTools = agentTools;
  }
}
