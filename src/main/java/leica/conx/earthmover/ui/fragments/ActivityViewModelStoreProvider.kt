/*
 * Yields the host activity's ViewModel store, so fragments share ViewModels scoped to that
 * activity.
 */
package leica.conx.earthmover.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
