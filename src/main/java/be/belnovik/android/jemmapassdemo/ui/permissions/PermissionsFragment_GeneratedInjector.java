/*
 * Declares one method that takes a PermissionsFragment whose dependency is to be set.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions;

public interface PermissionsFragment_GeneratedInjector {
  void injectPermissionsFragment(PermissionsFragment permissionsFragment);
}
