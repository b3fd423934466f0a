/*
 * Builds FormCrossCheckHelper for Dagger from a knowledge base service and a KbCrossCheck.
 * create() stores both providers, and get() resolves them and passes them to newInstance(), which
 * calls the constructor.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.common;

import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormCrossCheckHelper_Factory implements Factory<FormCrossCheckHelper> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KbCrossCheck> crossCheckProvider;

  private FormCrossCheckHelper_Factory(Provider<KnowledgeBaseService> kbProvider,
      Provider<KbCrossCheck> crossCheckProvider) {
    this.kbProvider = kbProvider;
    this.crossCheckProvider = crossCheckProvider;
  }

  /**
   * Returns a new helper on every call; any sharing of the two dependencies comes from the
   * providers.
   */
  @Override
  public FormCrossCheckHelper get() {
    return newInstance(kbProvider.get(), crossCheckProvider.get());
  }

  public static FormCrossCheckHelper_Factory create(Provider<KnowledgeBaseService> kbProvider,
      Provider<KbCrossCheck> crossCheckProvider) {
    return new FormCrossCheckHelper_Factory(kbProvider, crossCheckProvider);
  }

  public static FormCrossCheckHelper newInstance(KnowledgeBaseService kb,
      KbCrossCheck crossCheck) {
    return new FormCrossCheckHelper(kb, crossCheck);
  }
}
