/*
 * Produces an IdentifyDrugTools backed by the KnowledgeBaseService from its single provider; each
 * get call reads the provider and runs the constructor again.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentifyDrugTools_Factory implements Factory<IdentifyDrugTools> {
  private final Provider<KnowledgeBaseService> kbProvider;

  private IdentifyDrugTools_Factory(Provider<KnowledgeBaseService> kbProvider) {
    this.kbProvider = kbProvider;
  }

  @Override
  public IdentifyDrugTools get() {
    return newInstance(kbProvider.get());
  }

  public static IdentifyDrugTools_Factory create(Provider<KnowledgeBaseService> kbProvider) {
    return new IdentifyDrugTools_Factory(kbProvider);
  }

  /**
   * Direct construction path that takes a ready KnowledgeBaseService instead of a provider.
   */
  public static IdentifyDrugTools newInstance(KnowledgeBaseService kb) {
    return new IdentifyDrugTools(kb);
  }
}
