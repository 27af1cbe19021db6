/*
 * Supplies a UnitsDao to the Dagger graph by fetching the database from dbProvider and handing it
 * to the module's providesUnitsDao method.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.UnitsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesUnitsDaoFactory implements Factory<UnitsDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesUnitsDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UnitsDao get() {
    // Each call asks the provider for the database again and runs the module method anew, without
    // caching anything here.
    return providesUnitsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesUnitsDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesUnitsDaoFactory(module, dbProvider);
  }

  public static UnitsDao providesUnitsDao(DatabaseModule instance, EarthMoverDatabase db) {
    // A null result from the module ends in a NullPointerException rather than a null injected
    // UnitsDao.
    return Preconditions.checkNotNullFromProvides(instance.providesUnitsDao(db));
  }
}
