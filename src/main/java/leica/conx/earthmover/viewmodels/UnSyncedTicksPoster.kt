/*
 * Uploads unsynced ticks and logs the outcome: a String result counts as success, an ErrorDo as
 * failure, and any other result is ignored.
 */
package leica.conx.earthmover.viewmodels

import android.util.Log

import leica.conx.earthmover.models.ErrorDo

class UnSyncedTicksPoster(private val viewModel: HomeViewModel) {
    suspend fun run() {
        val result = viewModel.postUnSyncedTicksToConXUseCase.getAction()
        if (result is String) Log.e("postTicks()", "success: $result")
        else if (result is ErrorDo) Log.e("postTicks()", "Failed")
    }
}
