/*
 * Declares a hook through which a component injects a HomeActivity's members.
 */
package leica.conx.earthmover.ui;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
