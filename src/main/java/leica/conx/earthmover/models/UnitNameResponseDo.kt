/*
 * Wraps one unit name from JSON, and Java serialization can write it.
 */
package leica.conx.earthmover.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnitNameResponseDo(@SerializedName("name") var name: String? = null) : Serializable
