/*
 * Declares one method that takes a PillarsGalleryFragment so an implementing component can inject
 * it.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles;

public interface PillarsGalleryFragment_GeneratedInjector {
  void injectPillarsGalleryFragment(PillarsGalleryFragment pillarsGalleryFragment);
}
