/*
 * Gson maps the JSON "results" array into a list of Truck objects in this Serializable holder.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The results list starts empty when the constructor is given none.
 */
data class NearByTruckResponseDO(
    @SerializedName("results")
    var results: ArrayList<Truck> = arrayListOf(),
) : Serializable
