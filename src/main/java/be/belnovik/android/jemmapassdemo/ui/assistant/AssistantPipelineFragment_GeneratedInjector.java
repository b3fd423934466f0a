/*
 * Declares the entry point that fills in an AssistantPipelineFragment's injected fields.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

public interface AssistantPipelineFragment_GeneratedInjector {
  void injectAssistantPipelineFragment(AssistantPipelineFragment assistantPipelineFragment);
}
