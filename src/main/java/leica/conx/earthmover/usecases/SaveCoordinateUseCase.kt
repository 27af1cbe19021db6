/*
 * Stores a Location through CoordinatesRepository.insertLocationIntoDb as a use case that takes a
 * parameter and returns nothing.
 */
package leica.conx.earthmover.usecases

import android.location.Location

import javax.inject.Inject

import leica.conx.earthmover.repositories.CoordinatesRepository

class SaveCoordinateUseCase @Inject constructor(
    private val coordinatesRepository: CoordinatesRepository
) :  BaseUseCase.ParamWithNoResultsUseCase<Location> {
    override suspend fun getAction(params: Location) {
        coordinatesRepository.insertLocationIntoDb(params)
    }
}
