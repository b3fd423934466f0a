/*
 * Declares the method through which ActivityC injects this package's MainActivity.
 */
package be.belnovik.android.jemmapassdemo;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
