/*
 * Builds a domain model of the current trip by converting the entity and, when it names a material
 * UUID, attaching the converted stored material. It returns null when no trip is current.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.TripDo
import leica.conx.earthmover.repositories.MaterialsRepository
import leica.conx.earthmover.repositories.TripsRepository
import leica.conx.earthmover.utils.Converters

class GetCurrentTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val materialsRepository: MaterialsRepository
) : BaseUseCase.NoParamUseCase<TripDo?> {
    override suspend fun getAction(): TripDo? {
        val trip = tripsRepository.getCurrentTrip()
        trip?.let {
            val tripDo = Converters.getTripDo(it)
            // A null or empty UUID skips the lookup, and an unknown UUID leaves materialDo as the
            // converter set it.
            if (it.materialUuid?.isNotEmpty() == true) {
                val material = materialsRepository.getMaterialFromDb(it.materialUuid ?: "")

                material?.let { materialEntity ->
                    tripDo.materialDo = Converters.getMaterialDo(materialEntity)
                }
            }
            return tripDo
        }
        return null
    }
}
