/*
 * Supplies ViewModel creation extras for a fragment, using the given producer when present and the
 * host activity's defaults otherwise.
 */
package leica.conx.earthmover.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                              private val fragment: Fragment) :() -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only after attachment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
