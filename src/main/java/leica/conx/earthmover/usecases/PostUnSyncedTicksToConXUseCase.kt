/*
 * Calls the coordinates repository's postTicksToConX when connected and returns its result;
 * offline it skips the call and returns an ErrorDo built with HTTP_NOT_FOUND, the same offline
 * value GetTrucksUseCase returns.
 */
package leica.conx.earthmover.usecases

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.repositories.CoordinatesRepository
import leica.conx.earthmover.utils.NetworkUtils

class PostUnSyncedTicksToConXUseCase  @Inject constructor(private val coordinatesRepository: CoordinatesRepository) : BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        if(NetworkUtils.isNetworkConnected()) {
            return coordinatesRepository.postTicksToConX()
        } else {
            return ErrorDo(HTTP_NOT_FOUND)
        }
    }
}
