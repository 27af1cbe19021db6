/*
 * Gson shape of one page of materials: the total count, the next and previous page links, and that
 * page's MaterialDo list, which defaults to empty.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetMaterialsResponseDo(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: ArrayList<MaterialDo> = arrayListOf(),
)
