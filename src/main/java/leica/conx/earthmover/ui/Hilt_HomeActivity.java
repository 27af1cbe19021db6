/*
 * Base for HomeActivity that arranges dependency injection when the activity's context becomes
 * available. Its constructor registers a listener that calls inject, and inject asks the
 * activity's generated component to fill the HomeActivity's members. A flag makes sure that
 * happens at most once per instance.
 */
package leica.conx.earthmover.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A class extending {@link BaseActivity} that is injected by Hilt
 */
public abstract class Hilt_HomeActivity extends BaseActivity {
  /**
   * Guards inject so that a second call, from the listener or from any other caller of the
   * overridden method, leaves members untouched.
   */
  private boolean injected = false;

  Hilt_HomeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor ensures the listener is in place before the context arrives,
    // so injection happens before the activity uses its members.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Sets the flag before injecting, so a reentrant call during injection skips; the casts fail
    // at runtime if this object or its component lacks the expected types.
    if (!injected) {
      injected = true;
      ((HomeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
    }
  }
}
