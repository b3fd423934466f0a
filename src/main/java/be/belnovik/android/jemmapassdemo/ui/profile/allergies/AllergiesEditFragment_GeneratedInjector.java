/*
 * Declares one method that takes an AllergiesEditFragment whose dependencies are to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies;

public interface AllergiesEditFragment_GeneratedInjector {
  void injectAllergiesEditFragment(AllergiesEditFragment allergiesEditFragment);
}
