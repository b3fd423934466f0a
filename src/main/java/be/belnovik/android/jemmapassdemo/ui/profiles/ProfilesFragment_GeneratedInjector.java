/*
 * Declares one method that takes a ProfilesFragment so an implementing component can inject it.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles;

public interface ProfilesFragment_GeneratedInjector {
  void injectProfilesFragment(ProfilesFragment profilesFragment);
}
