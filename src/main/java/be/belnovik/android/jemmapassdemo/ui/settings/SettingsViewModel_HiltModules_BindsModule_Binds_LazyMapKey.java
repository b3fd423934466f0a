/*
 * Stores SettingsViewModel's fully qualified name, the string form of BindsModule.binds' lazy
 * class key, beside a field of that type.
 */
package be.belnovik.android.jemmapassdemo.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel";
}
