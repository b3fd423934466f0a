/*
 * Fills the gemma field of an existing AddItemWithAssistantBottomSheet with a GemmaSession taken
 * from the stored provider each time injectMembers runs.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant;

import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddItemWithAssistantBottomSheet_MembersInjector implements MembersInjector<AddItemWithAssistantBottomSheet> {
  private final Provider<GemmaSession> gemmaProvider;

  private AddItemWithAssistantBottomSheet_MembersInjector(
      Provider<GemmaSession> gemmaProvider) {
    this.gemmaProvider = gemmaProvider;
  }

  @Override
  public void injectMembers(AddItemWithAssistantBottomSheet instance) {
    injectGemma(instance, gemmaProvider.get());
  }

  public static MembersInjector<AddItemWithAssistantBottomSheet> create(
      Provider<GemmaSession> gemmaProvider) {
    return new AddItemWithAssistantBottomSheet_MembersInjector(gemmaProvider);
  }

  /**
   * Writes the field directly, so gemma must stay non-private. Called alone, it lets a caller
   * supply its own session without a provider.
   */
  public static void injectGemma(AddItemWithAssistantBottomSheet instance, GemmaSession gemma) {
    instance.gemma = gemma;
  }
}
