/*
 * Declares the entry point that fills in an AssistantPatientPipelineFragment's injected fields.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

public interface AssistantPatientPipelineFragment_GeneratedInjector {
  void injectAssistantPatientPipelineFragment(
      AssistantPatientPipelineFragment assistantPatientPipelineFragment);
}
