/*
 * Delegates to the coordinates repository's old-tick removal and passes its Int result through
 * unchanged to the caller.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.repositories.CoordinatesRepository

class DeleteOldTicksUseCase @Inject constructor(
    private val coordinatesRepository: CoordinatesRepository
) : BaseUseCase.NoParamUseCase<Int> {
    override suspend fun getAction(): Int {
        return coordinatesRepository.removeOldTicks()
    }
}
