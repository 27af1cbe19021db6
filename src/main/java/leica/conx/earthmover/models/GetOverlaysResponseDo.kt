/*
 * Has the same paged shape as the materials response but holds OverlayDo items. Because it is
 * Serializable, Java serialization also needs every OverlayDo in results to be serializable.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class GetOverlaysResponseDo(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: ArrayList<OverlayDo> = arrayListOf(),
): Serializable
