/*
 * Holds, as lazyClassKeyName, the full PermissionsViewModel class name for the BindsModule map
 * entry, and declares a static field of that type.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions;

public final class PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PermissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel";
}
