/*
 * Declares the entry point that fills in an AddItemWithAssistantBottomSheet's injected fields.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

public interface AddItemWithAssistantBottomSheet_GeneratedInjector {
  void injectAddItemWithAssistantBottomSheet(
      AddItemWithAssistantBottomSheet addItemWithAssistantBottomSheet);
}
