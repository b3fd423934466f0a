/*
 * Declares the single method that injects dependencies into a JemmaLiveScanFragment.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan;

public interface JemmaLiveScanFragment_GeneratedInjector {
  void injectJemmaLiveScanFragment(JemmaLiveScanFragment jemmaLiveScanFragment);
}
