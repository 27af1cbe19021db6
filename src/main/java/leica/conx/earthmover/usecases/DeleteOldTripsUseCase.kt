/*
 * Delegates to the trips repository's old-trip removal and passes its Int result back unchanged.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.repositories.TripsRepository

class DeleteOldTripsUseCase @Inject constructor(
    private val tripsRepository: TripsRepository
) : BaseUseCase.NoParamUseCase<Int> {
    override suspend fun getAction(): Int {
        return tripsRepository.removeOldTrips()
    }
}
