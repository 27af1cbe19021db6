package leica.conx.earthmover;

/**
 * Cast target in Hilt_EarthMoverApplication.hiltInternalInject(); it fills in the
 * EarthMoverApplication's injected members.
 */
public interface EarthMoverApplication_GeneratedInjector {
  void injectEarthMoverApplication(EarthMoverApplication earthMoverApplication);
}
