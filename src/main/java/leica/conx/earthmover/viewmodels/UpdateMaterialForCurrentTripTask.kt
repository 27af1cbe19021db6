/*
 * Passes the given material to the view model's current-trip material use case in one suspending
 * call.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.models.MaterialDo

internal class UpdateMaterialForCurrentTripTask(private val viewModel: HomeViewModel, private val materialDo: MaterialDo) {

    suspend fun run() {
        viewModel.updateMaterialForCurrentTripUseCase.getAction(materialDo)
    }
}
