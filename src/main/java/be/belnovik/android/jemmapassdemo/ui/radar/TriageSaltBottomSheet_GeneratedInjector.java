/*
 * Declares one method that takes a TriageSaltBottomSheet for field injection.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

public interface TriageSaltBottomSheet_GeneratedInjector {
  void injectTriageSaltBottomSheet(TriageSaltBottomSheet triageSaltBottomSheet);
}
