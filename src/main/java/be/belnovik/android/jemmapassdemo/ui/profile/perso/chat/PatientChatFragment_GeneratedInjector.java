/*
 * Declares one method that takes a PatientChatFragment so an implementing component can inject it.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.perso.chat;

public interface PatientChatFragment_GeneratedInjector {
  void injectPatientChatFragment(PatientChatFragment patientChatFragment);
}
