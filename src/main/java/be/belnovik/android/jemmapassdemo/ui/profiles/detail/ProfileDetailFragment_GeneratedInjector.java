/*
 * Declares one method that takes a ProfileDetailFragment so an implementing component can inject
 * it.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail;

public interface ProfileDetailFragment_GeneratedInjector {
  void injectProfileDetailFragment(ProfileDetailFragment profileDetailFragment);
}
