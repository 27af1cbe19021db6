/*
 * Declares a hook for injecting a MapFragmentNew's members.
 */
package leica.conx.earthmover.ui.fragments;

public interface MapFragmentNew_GeneratedInjector {
  void injectMapFragmentNew(MapFragmentNew mapFragmentNew);
}
