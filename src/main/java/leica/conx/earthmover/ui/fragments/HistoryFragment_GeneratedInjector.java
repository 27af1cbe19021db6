/*
 * Declares a hook for injecting a HistoryFragment's members.
 */
package leica.conx.earthmover.ui.fragments;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
