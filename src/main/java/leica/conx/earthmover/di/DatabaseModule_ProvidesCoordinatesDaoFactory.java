/*
 * Supplies a CoordinatesDao to the Dagger graph by taking the database from dbProvider and asking
 * the module to derive the DAO from it.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.CoordinatesDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesCoordinatesDaoFactory implements Factory<CoordinatesDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesCoordinatesDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CoordinatesDao get() {
    // The database is resolved before the module is called, so any failure while obtaining it
    // surfaces here, before providesCoordinatesDao runs.
    return providesCoordinatesDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesCoordinatesDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesCoordinatesDaoFactory(module, dbProvider);
  }

  public static CoordinatesDao providesCoordinatesDao(DatabaseModule instance,
      EarthMoverDatabase db) {
    // A null DAO from the module causes a NullPointerException here rather than reaching the code
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesCoordinatesDao(db));
  }
}
