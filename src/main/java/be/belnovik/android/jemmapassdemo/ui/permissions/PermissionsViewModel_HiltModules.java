/*
 * Groups two Dagger modules that register PermissionsViewModel under a lazy class key. KeyModule
 * puts true into a map under that key, and BindsModule puts PermissionsViewModel into a ViewModel
 * map under the same key. The private constructors keep both modules, and the outer class, from
 * being instantiated.
 */
package be.belnovik.android.jemmapassdemo.ui.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionsViewModel_HiltModules {
  private PermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    public abstract ViewModel binds(PermissionsViewModel vm);
  }
}
