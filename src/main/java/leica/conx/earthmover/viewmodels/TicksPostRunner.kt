/*
 * Runs the unsynced ticks upload on the IO dispatcher and suspends the caller until it finishes.
 */
package leica.conx.earthmover.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicksPostRunner(private val viewModel: HomeViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            UnSyncedTicksPoster(viewModel).run()
        }
    }
}
