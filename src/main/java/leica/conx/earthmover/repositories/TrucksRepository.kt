/*
 * Fetches nearby trucks from the remote API, sending the stored access token as "Token <token>".
 * It returns null when there is no token and the API result on success. On failure it returns an
 * ErrorDo: code 404 for an unresolved host, or else the exception's message. Callers must check
 * the runtime type of the result.
 */
package leica.conx.earthmover.repositories

import java.io.Serializable
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.UnknownHostException

import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.network.LeicaConXApi
import leica.conx.earthmover.utils.PreferenceUtils

class TrucksRepository @Inject constructor(private val leicaConXApi: LeicaConXApi) {

    suspend fun getNearByTrucks(): Serializable?{
        try {
            val token = PreferenceUtils.getAccessToken() ?: return null
            val prefTokenFormat = "Token $token"
            return leicaConXApi.getNearByTrucks(prefTokenFormat)
        } catch (notConnected: UnknownHostException) {
            return ErrorDo(errorCode = HTTP_NOT_FOUND)
        }catch (ex: Exception) {
            return ErrorDo(errorMessage = ex.localizedMessage)
        }
    }
}
