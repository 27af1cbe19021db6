/*
 * Declares the ConX HTTP endpoints as a Retrofit interface whose suspend functions are called from
 * coroutines by the repositories, which wrap each call in try/catch and turn failures into ErrorDo
 * values. Every endpoint except the two pairing-code calls takes the Authorization header, which
 * the repositories build as "Token " followed by the stored access token. Paths are relative, so
 * Retrofit resolves them against the base URL of the Retrofit instance that creates this
 * interface.
 */
package leica.conx.earthmover.network

import leica.conx.earthmover.models.GetMaterialsResponseDo
import leica.conx.earthmover.models.GetOverlaysResponseDo
import leica.conx.earthmover.models.GetProjectNameResponseDo
import leica.conx.earthmover.models.NearByTruckResponseDO
import leica.conx.earthmover.models.PairingCodeResponseDo
import leica.conx.earthmover.models.PostTripDetailsResponseDo
import leica.conx.earthmover.models.ProfileDo
import leica.conx.earthmover.models.TripDoBodyDo
import leica.conx.earthmover.models.UnitNameResponseDo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Responses are deserialized into the models named as return types; postTicks declares none, so
 * its response body is not read, and an unsuccessful status or network error reaches the caller
 * only as a thrown exception.
 */
interface LeicaConXApi {
    //Get Pair Code
    @POST("api/equipment/v1/pairingcode/")
    suspend fun getConxPairCode(): PairingCodeResponseDo

    //Check Pairing Code Status
    @GET("api/equipment/v1/pairingcode/{pairingcode}")
    suspend fun checkPairingCodeStatus(@Path("pairingcode")id:String): PairingCodeResponseDo

    //Update Profile Info
    @PUT("api/equipment/v1/profile/")
    suspend fun postProfile(@Header("Authorization") token: String,
                               @Body profileDo: ProfileDo): ProfileDo

    //getProjects
    @GET("api/equipment/v1/project/")
    suspend fun getProjectName(@Header("Authorization") token: String): List<GetProjectNameResponseDo>

    //Get Unit name
    @GET("api/equipment/v1/unit/")
    suspend fun getUnitName(@Header("Authorization")token: String): UnitNameResponseDo

    //Get Near by Units
    @GET("api/legacy/v1/units/")
    suspend fun getNearByTrucks(@Header("Authorization")token: String): NearByTruckResponseDO


    //Get Materials List
    @GET("api/masshaul/v1/materials/")
    suspend fun getMaterialsList(@Header("Authorization") token: String): GetMaterialsResponseDo

    //Get Overlays
    @GET("api/overlay/v1/shapefiles/")
    suspend fun getOverlaysList(@Header("Authorization")token: String): GetOverlaysResponseDo

    //Post Trip Details
    @POST("api/masshaul/v1/rawhauls/")
    suspend fun postTrip(@Header("Authorization") token: String,
                          @Body tripDoBodyDo: TripDoBodyDo): PostTripDetailsResponseDo

    //Post Ticks
    @POST("samples.xml")
    suspend fun postTicks(@Header("Authorization") token: String,
                          @Body ticks: RequestBody)
}
