/*
 * Declares one method that takes an AllergyFormBottomSheet whose dependencies are to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies;

public interface AllergyFormBottomSheet_GeneratedInjector {
  void injectAllergyFormBottomSheet(AllergyFormBottomSheet allergyFormBottomSheet);
}
