/*
 * Builds an uppercase device label from the manufacturer and model, leaving out the manufacturer
 * when the model already starts with it.
 */
package leica.conx.earthmover.utils

import android.os.Build

import java.util.Locale

object DeviceUtils {

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model.uppercase(Locale.ROOT)
        } else {
            (manufacturer + " " + model).uppercase(Locale.ROOT)
        }
    }
}
