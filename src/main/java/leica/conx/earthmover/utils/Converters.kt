/*
 * Maps database entities to model objects field by field. Only the trip distance is transformed: a
 * null value becomes 0f.
 */
package leica.conx.earthmover.utils

import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.models.TripDo

object Converters {

    fun getTripDo(tripEntity: TripEntity): TripDo{
        // The arguments are positional, so they must keep TripDo's constructor order; a swap
        // between fields of the same type would still compile.
        return TripDo(tripEntity.loadAt,tripEntity.loadLatitude,tripEntity.loadLongitude,tripEntity.dumpAt,
            tripEntity.dumpLatitude, tripEntity.dumpLongitude,tripEntity.synced, tripEntity.distance?.toFloat() ?: 0f)
    }


    fun getMaterialDo(materialEntity: MaterialEntity): MaterialDo{
        return MaterialDo(materialEntity.url,materialEntity.uuid,materialEntity.value,materialEntity.note)
    }
}
