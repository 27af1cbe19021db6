/*
 * Declares a hook for injecting a HistoryDetailsFragment's members.
 */
package leica.conx.earthmover.ui.fragments;

public interface HistoryDetailsFragment_GeneratedInjector {
  void injectHistoryDetailsFragment(HistoryDetailsFragment historyDetailsFragment);
}
