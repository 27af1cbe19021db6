/*
 * Returns materials: offline it reads them from the local database; online it fetches the list,
 * replaces the stored materials with the results and returns them, passes an ErrorDo through
 * unchanged, and returns null for any other response.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.GetMaterialsResponseDo
import leica.conx.earthmover.repositories.MaterialsRepository
import leica.conx.earthmover.utils.NetworkUtils

class GetMaterialsUseCase @Inject constructor(private val materialsRepository: MaterialsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        if (!NetworkUtils.isNetworkConnected()) {
            return materialsRepository.getMaterialsFromDb()
        }
        val response = materialsRepository.getMaterialsList()
        if (response is GetMaterialsResponseDo) {
            // Clearing first leaves only this response's results stored.
            materialsRepository.deleteAllMaterials()
            materialsRepository.insertMaterialsIntoDb(response.results)
            return response.results
        } else if (response is ErrorDo) {
            return response
        }
        return null
    }

}
