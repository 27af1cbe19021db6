/*
 * Declares a hook through which a component injects a BaseActivity's members.
 */
package leica.conx.earthmover.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
