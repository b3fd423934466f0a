/*
 * Single method contract for injecting dependencies into an AllergiesChatFragment instance.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat;

public interface AllergiesChatFragment_GeneratedInjector {
  void injectAllergiesChatFragment(AllergiesChatFragment allergiesChatFragment);
}
