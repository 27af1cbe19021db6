/*
 * Yields the host activity's default ViewModel factory, so fragment-requested ViewModels are
 * created the same way the activity creates them.
 */
package leica.conx.earthmover.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
