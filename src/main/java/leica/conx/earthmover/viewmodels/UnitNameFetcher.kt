/*
 * Fetches the unit name and posts a UnitEntity to mUnitName or an ErrorDo to mError; any other
 * response is dropped.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.UnitEntity
import leica.conx.earthmover.models.ErrorDo

class UnitNameFetcher(private val viewModel: HomeViewModel) {
    suspend fun run() {
        when (val response = viewModel.getUnitNameUseCase.getAction()) {
            is UnitEntity -> viewModel.mUnitName.postValue(response)
            is ErrorDo -> viewModel.mError.postValue(response)
        }
    }
}
