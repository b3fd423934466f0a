/*
 * Assembles a GemmaMedScanPipeline from a GemmaSession and a KnowledgeBaseService. create captures
 * two providers, and get resolves both in constructor order before delegating to newInstance,
 * which is the only caller of the constructor here.
 */
package be.belnovik.android.jemmapassdemo.ai.gemma;

import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GemmaMedScanPipeline_Factory implements Factory<GemmaMedScanPipeline> {
  private final Provider<GemmaSession> gemmaProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private GemmaMedScanPipeline_Factory(Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbProvider) {
    this.gemmaProvider = gemmaProvider;
    this.kbProvider = kbProvider;
  }

  @Override
  public GemmaMedScanPipeline get() {
    // A fresh pipeline results from every call, even when the session provider hands back a shared
    // session.
    return newInstance(gemmaProvider.get(), kbProvider.get());
  }

  public static GemmaMedScanPipeline_Factory create(Provider<GemmaSession> gemmaProvider,
      Provider<KnowledgeBaseService> kbProvider) {
    return new GemmaMedScanPipeline_Factory(gemmaProvider, kbProvider);
  }

  public static GemmaMedScanPipeline newInstance(GemmaSession gemma, KnowledgeBaseService kb) {
    return new GemmaMedScanPipeline(gemma, kb);
  }
}
