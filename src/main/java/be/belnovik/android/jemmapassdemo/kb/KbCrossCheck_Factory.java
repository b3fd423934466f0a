/*
 * Supplies KbCrossCheck objects to Dagger. get() asks the KnowledgeBaseService and
 * KnowledgeBaseManager providers for one instance each and passes both to newInstance, which
 * constructs the object.
 */
package be.belnovik.android.jemmapassdemo.kb;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KbCrossCheck_Factory implements Factory<KbCrossCheck> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private KbCrossCheck_Factory(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    this.kbProvider = kbProvider;
    this.kbManagerProvider = kbManagerProvider;
  }

  @Override
  public KbCrossCheck get() {
    // Each call constructs a new KbCrossCheck. Whether kb and kbManager are shared with other
    // objects depends on how those providers are bound.
    return newInstance(kbProvider.get(), kbManagerProvider.get());
  }

  public static KbCrossCheck_Factory create(Provider<KnowledgeBaseService> kbProvider,
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    return new KbCrossCheck_Factory(kbProvider, kbManagerProvider);
  }

  public static KbCrossCheck newInstance(KnowledgeBaseService kb, KnowledgeBaseManager kbManager) {
    return new KbCrossCheck(kb, kbManager);
  }
}
