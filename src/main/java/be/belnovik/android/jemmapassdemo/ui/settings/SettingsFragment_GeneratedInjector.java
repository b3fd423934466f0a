/*
 * Declares one method that takes a SettingsFragment for field injection.
 */
package be.belnovik.android.jemmapassdemo.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
