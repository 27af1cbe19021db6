/*
 * Fetches the material entity for the given UUID directly from the materials repository, returning
 * null when the repository finds none.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.repositories.MaterialsRepository

class GetMaterialFromUUIDUseCase @Inject constructor(
    private val materialsRepository: MaterialsRepository
) : BaseUseCase.ParamUseCase<String, MaterialEntity?> {
    override suspend fun getAction(params: String): MaterialEntity? {
        return materialsRepository.getMaterialFromDb(params)
    }
}
