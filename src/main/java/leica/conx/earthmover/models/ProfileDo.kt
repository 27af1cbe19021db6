/*
 * Describes the client device and app, with keys in header style such as "Client-Version";
 * defaults come from the Android OS release, fixed client values, and the current time.
 */
package leica.conx.earthmover.models

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * clientTime is formatted once, at construction, with a numeric zone offset such as +0100, so a
 * reused instance keeps its original time; the equipment and platform fields stay empty until
 * assigned.
 */
data class ProfileDo(
        @SerializedName("System-Version") var systemVersion: String = Build.VERSION.RELEASE,
        @SerializedName("Client-Version") var clientVersion: String = "20.1.1",
        @SerializedName("Client-Name") var clientName: String = "EarthMover",
        @SerializedName("Equipment-Type") var equipmentType: String = "",
        @SerializedName("Equipment-Serial") var equipmentSerial: String = "",
        @SerializedName("Platform-Type") var platformType: String = "",
        @SerializedName("System-Name") var systemName: String? = "Android",
        @SerializedName("Client-Time") var clientTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault()).format(Date(System.currentTimeMillis()))
)
