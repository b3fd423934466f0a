/*
 * Declares the entry point that fills in an AssistantMultiPreviewFragment's injected fields.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

public interface AssistantMultiPreviewFragment_GeneratedInjector {
  void injectAssistantMultiPreviewFragment(
      AssistantMultiPreviewFragment assistantMultiPreviewFragment);
}
