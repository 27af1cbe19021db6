/*
 * Registers HomeViewModel with Hilt. KeyModule adds the class's fully qualified name to a string
 * set, and BindsModule puts the injected HomeViewModel into a ViewModel map under that same string
 * key.
 */
package leica.conx.earthmover.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "leica.conx.earthmover.viewmodels.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("leica.conx.earthmover.viewmodels.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
