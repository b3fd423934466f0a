/*
 * Single method contract for injecting dependencies into a ContactsEditFragment instance.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.contacts;

public interface ContactsEditFragment_GeneratedInjector {
  void injectContactsEditFragment(ContactsEditFragment contactsEditFragment);
}
