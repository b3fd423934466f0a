/*
 * Supplies KnowledgeBaseService objects to Dagger, each built around a KnowledgeBaseManager pulled
 * from the single stored provider when get() runs.
 */
package be.belnovik.android.jemmapassdemo.kb;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KnowledgeBaseService_Factory implements Factory<KnowledgeBaseService> {
  private final Provider<KnowledgeBaseManager> kbManagerProvider;

  private KnowledgeBaseService_Factory(Provider<KnowledgeBaseManager> kbManagerProvider) {
    this.kbManagerProvider = kbManagerProvider;
  }

  @Override
  public KnowledgeBaseService get() {
    // The manager is fetched on each call, not when the factory is created, so a failing or null
    // provider surfaces here rather than in create.
    return newInstance(kbManagerProvider.get());
  }

  public static KnowledgeBaseService_Factory create(
      Provider<KnowledgeBaseManager> kbManagerProvider) {
    return new KnowledgeBaseService_Factory(kbManagerProvider);
  }

  public static KnowledgeBaseService newInstance(KnowledgeBaseManager kbManager) {
    return new KnowledgeBaseService(kbManager);
  }
}
