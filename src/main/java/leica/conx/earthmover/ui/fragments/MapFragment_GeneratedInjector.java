/*
 * Declares a hook for injecting a MapFragment's members.
 */
package leica.conx.earthmover.ui.fragments;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
