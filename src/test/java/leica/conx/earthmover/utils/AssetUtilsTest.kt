/*
 * Checks the icon getLocationAccuracyIcon picks: -200 gives gps_off, -100 and 0 no signal, 48
 * full, 49 and 163 ok, 164 bad.
 */
package leica.conx.earthmover.utils

import leica.conx.earthmover.R
import org.junit.Assert.assertEquals
import org.junit.Test

class AssetUtilsTest {

    @Test
    fun locationAccuracyIconsAtTheirThresholds() {
        val icons = listOf(-100f, -200f, 0f, 48f, 49f, 163f, 164f).map { AssetUtils.getLocationAccuracyIcon(it) }
        assertEquals(
            listOf(
                R.drawable.gps_no_signal_new, R.drawable.gps_off, R.drawable.gps_no_signal_new,
                R.drawable.gps_full_new, R.drawable.gps_ok_new, R.drawable.gps_ok_new, R.drawable.gps_bad_light_new
            ),
            icons
        )
    }
}
