package leica.conx.earthmover.repositories

import android.location.Location
import leica.conx.earthmover.AppTest
import leica.conx.earthmover.database.entites.CoordinatesEntity
import leica.conx.earthmover.di.ApiModule
import leica.conx.earthmover.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class CoordinatesRepositoryTest : AppTest() {

    @Test
    fun ticksAreValidUpTo163mAndMeasuredFromThePreviousTickOnlyDuringATrip() {
        val dao = database().coordinatesDao()
        val repository = ApiModule().let { CoordinatesRepository(it.providesLiecaConXApi(it.getRetrofit()), dao) }
        fun tick(latitude: Double, accuracy: Float): CoordinatesEntity {
            // time (wall clock at insert) is the key: one tick per millisecond
            val last = dao.getCoordinates().maxOfOrNull { it.time!! } ?: 0
            waitFor("next millisecond") { System.currentTimeMillis() > last }
            repository.insertLocationIntoDb(Location("gps").also { it.latitude = latitude; it.longitude = 8.0; it.accuracy = accuracy })
            return dao.getCoordinates().maxBy { it.time!! }
        }

        assertEquals(true to 0f, tick(47.0, 163f).let { it.isValid to it.distance })
        assertEquals(false to 0f, tick(47.001, 164f).let { it.isValid to it.distance })

        // loaded after the last tick (the same millisecond would count it as the trip's)
        PreferenceUtils.setTripLoadedAt(dao.getCoordinates().maxOf { it.time!! } + 1)
        // the trip's first tick is not measured from a tick before the load
        assertEquals(0f, tick(47.002, 10f).distance)
        val moved = tick(47.003, -1f)
        assertEquals(false, moved.isValid)
        val expected = Location("").also { it.latitude = 47.002; it.longitude = 8.0 }
            .distanceTo(Location("").also { it.latitude = 47.003; it.longitude = 8.0 })
        assertEquals(expected, moved.distance!!, 0.01f)
    }
}
