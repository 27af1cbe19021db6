/*
 * Fetches nearby trucks only when connected; offline it returns an ErrorDo built with
 * HTTP_NOT_FOUND rather than any stored data.
 */
package leica.conx.earthmover.usecases

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.NearByTruckResponseDO
import leica.conx.earthmover.repositories.TrucksRepository
import leica.conx.earthmover.utils.NetworkUtils

class GetTrucksUseCase @Inject constructor(private val trucksRepository: TrucksRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        if (!NetworkUtils.isNetworkConnected()) {
            return ErrorDo(HTTP_NOT_FOUND)
        }
        // A NearByTruckResponseDO or ErrorDo passes through unchanged; any other result, including
        // null, becomes null.
        return when (val result = trucksRepository.getNearByTrucks()) {
            is NearByTruckResponseDO -> {
                result
            }
            is ErrorDo -> {
                result
            }
            else -> {
                null
            }
        }
    }

}
