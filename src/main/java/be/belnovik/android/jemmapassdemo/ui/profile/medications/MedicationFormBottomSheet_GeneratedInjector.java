/*
 * Single method contract for injecting dependencies into a MedicationFormBottomSheet instance.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.medications;

public interface MedicationFormBottomSheet_GeneratedInjector {
  void injectMedicationFormBottomSheet(MedicationFormBottomSheet medicationFormBottomSheet);
}
