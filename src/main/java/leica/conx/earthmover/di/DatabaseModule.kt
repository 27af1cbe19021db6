/*
 * Dagger module that opens the Room database once, with the application context and a fixed file
 * name, and hands out each DAO from that single instance. Every DAO provider takes the database as
 * a parameter, so Dagger always builds the database first.
 */
package leica.conx.earthmover.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import leica.conx.earthmover.database.entites.EarthMoverDatabase

@Module
class DatabaseModule {

    /**
     * Providing Room Database
     * */
    @Singleton
    @Provides
    fun providesEarthMoverDatabase(@ApplicationContext app: Context): EarthMoverDatabase {
        // The file name sets where data is stored between launches, so renaming it would start the
        // app with an empty database.
        return Room.databaseBuilder(
            app, EarthMoverDatabase::class.java, "earth_mover_database.db"
        ).build()
    }

    /**
     * Providing Dao Interface
     * */
    @Singleton
    @Provides
    fun providesMaterialsDao(db: EarthMoverDatabase) = db.materialsDao()

    @Singleton
    @Provides
    fun providesUnitsDao(db: EarthMoverDatabase) = db.unitsDao()

    @Singleton
    @Provides
    fun providesProjectsDao(db: EarthMoverDatabase) = db.projectsDao()

    @Singleton
    @Provides
    fun providesCoordinatesDao(db: EarthMoverDatabase) = db.coordinatesDao()

    @Singleton
    @Provides
    fun providesOverlayDao(db: EarthMoverDatabase) = db.overlayDao()

    @Singleton
    @Provides
    fun providesTripsDao(db: EarthMoverDatabase) = db.tripsDao()

}
