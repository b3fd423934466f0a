/*
 * Declares the single method SingletonC implements to inject a JemmaApplication.
 */
package be.belnovik.android.jemmapassdemo;

public interface JemmaApplication_GeneratedInjector {
  void injectJemmaApplication(JemmaApplication jemmaApplication);
}
