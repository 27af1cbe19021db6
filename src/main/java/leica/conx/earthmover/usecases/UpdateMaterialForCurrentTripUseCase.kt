package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.repositories.TripsRepository

class UpdateMaterialForCurrentTripUseCase @Inject constructor(
    private val tripsRepository: TripsRepository
) :  BaseUseCase.ParamUseCase<MaterialDo, Int?> {

    /**
     * The repository decides which trip gets updated; this only forwards the material and returns
     * its Int result, null when there is no current trip.
     */
    override suspend fun getAction(params: MaterialDo): Int? {
        return tripsRepository.updateMaterialToTrip(params)
    }
}
