/*
 * Declares one method that takes a PatientEditFragment so an implementing component can inject it.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.perso;

public interface PatientEditFragment_GeneratedInjector {
  void injectPatientEditFragment(PatientEditFragment patientEditFragment);
}
