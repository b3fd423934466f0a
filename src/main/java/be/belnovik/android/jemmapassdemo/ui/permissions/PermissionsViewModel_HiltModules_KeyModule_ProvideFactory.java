/*
 * Supplies the KeyModule boolean through a Dagger Factory of Boolean. create hands out one shared
 * instance, and both get and provide defer to KeyModule.provide, so each call yields true.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions;

import dagger.internal.Factory;

public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create first loads this holder class; the JVM's class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
