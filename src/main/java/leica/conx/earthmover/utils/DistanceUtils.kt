/*
 * Formats metres below 1000 as whole metres and anything larger as kilometres with one decimal;
 * for example, 1500f gives "1.5km".
 */
package leica.conx.earthmover.utils

import java.util.Locale

object DistanceUtils {

    fun getDistanceText(meters: Float): String {
        return if (meters < 1000) {
            String.format(Locale.ENGLISH, "%.0f", meters) + "m"

        } else {
            String.format(Locale.ENGLISH, "%.1f", meters/1000) + "km"
        }
    }

}
