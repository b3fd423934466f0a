/*
 * Fills the kb and kbManager fields of a KbDrugPickerDialog from two Dagger providers. create
 * stores both providers. injectMembers later takes one value from each and hands it to the
 * matching static setter. The setters write the fields directly, so they also work with values
 * obtained elsewhere, and they need those fields to be reachable from this package.
 */
package be.belnovik.android.jemmapassdemo.ui.common;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class KbDrugPickerDialog_MembersInjector implements MembersInjector<KbDrugPickerDialog> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private KbDrugPickerDialog_MembersInjector(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
  }

  @Override
  public void injectMembers(KbDrugPickerDialog instance) {
    // kb is assigned before kbManager: if kbManagerProvider.get throws, kb is already set and
    // kbManager is not.
    injectKb(instance, kbProvider.get());
    injectKbManager(instance, kbManagerProvider.get());
  }

  public static MembersInjector<KbDrugPickerDialog> create(
      Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    return new KbDrugPickerDialog_MembersInjector(kbProvider, kbManagerProvider);
  }

  /**
   * Plain assignment with no check, so a null argument is stored as is.
   */
  public static void injectKb(KbDrugPickerDialog instance, KnowledgeBaseService kb) {
    instance.kb = kb;
  }

  public static void injectKbManager(KbDrugPickerDialog instance, KnowledgeBaseManager kbManager) {
    instance.kbManager = kbManager;
  }
}
