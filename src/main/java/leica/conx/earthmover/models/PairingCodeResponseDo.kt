package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

/**
 * value is the pair code; token stays null until the pairing has been accepted.
 */
data class PairingCodeResponseDo(
    @SerializedName("value") var value: String? = null,
    @SerializedName("token") var token: String? = null,
)
