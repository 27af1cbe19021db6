package leica.conx.earthmover.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the IO dispatcher; the caller suspends until getNearByTrucksJob returns.
 */
suspend fun HomeViewModel.runNearByTrucks() {
    withContext(Dispatchers.IO) {
        getNearByTrucksJob()
    }
}
