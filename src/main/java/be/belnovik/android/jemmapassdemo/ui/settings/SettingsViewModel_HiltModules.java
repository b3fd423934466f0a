/*
 * Registers SettingsViewModel with Hilt's view model map through two Dagger modules. KeyModule
 * adds an entry under the class key, and BindsModule maps the same key to the SettingsViewModel
 * instance typed as a ViewModel. The private constructors block instantiation.
 */
package be.belnovik.android.jemmapassdemo.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public static boolean provide() {
      // Only the key carries meaning; the value is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body: Dagger supplies the SettingsViewModel binding wherever this ViewModel map
     * entry is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
