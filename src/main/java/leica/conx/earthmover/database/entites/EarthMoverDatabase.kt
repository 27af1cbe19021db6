/*
 * Room database that holds one table per listed entity, six in all, and hands out one DAO for
 * each. Room generates the implementations of the abstract accessors.
 */
package leica.conx.earthmover.database.entites

import androidx.room.Database
import androidx.room.RoomDatabase
import leica.conx.earthmover.database.daos.CoordinatesDao
import leica.conx.earthmover.database.daos.MaterialsDao
import leica.conx.earthmover.database.daos.OverlayDao
import leica.conx.earthmover.database.daos.ProjectsDao
import leica.conx.earthmover.database.daos.TripsDao
import leica.conx.earthmover.database.daos.UnitsDao

/**
 * Any change to an entity needs a higher version plus a migration or destructive fallback, or Room
 * fails when it opens an existing database.
 */
@Database(
    entities = [TripEntity::class,
        CoordinatesEntity::class,
        MaterialEntity::class,
        UnitEntity::class,
        OverlayEntity::class,
        ProjectEntity::class],
    version = 1,exportSchema = false
)
abstract class EarthMoverDatabase : RoomDatabase(){
    abstract fun tripsDao(): TripsDao
    abstract fun coordinatesDao(): CoordinatesDao
    abstract fun materialsDao(): MaterialsDao
    abstract fun unitsDao(): UnitsDao
    abstract fun overlayDao(): OverlayDao
    abstract fun projectsDao():ProjectsDao
}
