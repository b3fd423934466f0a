/*
 * Single method contract for injecting dependencies into a MedicationsEditFragment instance.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.medications;

public interface MedicationsEditFragment_GeneratedInjector {
  void injectMedicationsEditFragment(MedicationsEditFragment medicationsEditFragment);
}
