/*
 * Declares a hook for injecting a SettingsFragment's members.
 */
package leica.conx.earthmover.ui.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
