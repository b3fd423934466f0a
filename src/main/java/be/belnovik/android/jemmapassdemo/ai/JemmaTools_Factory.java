/*
 * Builds a JemmaTools for the dependency graph from a KnowledgeBaseService and a KbCrossCheck,
 * each fetched from its own provider when get is called; create wraps the two providers, and
 * newInstance calls the constructor directly with ready values.
 */
package be.belnovik.android.jemmapassdemo.ai;

import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JemmaTools_Factory implements Factory<JemmaTools> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KbCrossCheck> xcheckProvider;

  private JemmaTools_Factory(Provider<KnowledgeBaseService> kbProvider,
      Provider<KbCrossCheck> xcheckProvider) {
    this.kbProvider = kbProvider;
    this.xcheckProvider = xcheckProvider;
  }

  @Override
  public JemmaTools get() {
    // Both providers are queried on every call, so each get yields a new JemmaTools.
    return newInstance(kbProvider.get(), xcheckProvider.get());
  }

  public static JemmaTools_Factory create(Provider<KnowledgeBaseService> kbProvider,
      Provider<KbCrossCheck> xcheckProvider) {
    return new JemmaTools_Factory(kbProvider, xcheckProvider);
  }

  public static JemmaTools newInstance(KnowledgeBaseService kb, KbCrossCheck xcheck) {
    return new JemmaTools(kb, xcheck);
  }
}
