/*
 * Supplies a TripsDao to the Dagger graph, derived by the module from the database that dbProvider
 * returns on each get call.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.TripsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesTripsDaoFactory implements Factory<TripsDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesTripsDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TripsDao get() {
    // The provider is read at call time rather than at construction, so creating this factory
    // opens nothing.
    return providesTripsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesTripsDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesTripsDaoFactory(module, dbProvider);
  }

  public static TripsDao providesTripsDao(DatabaseModule instance, EarthMoverDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if providesTripsDao returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTripsDao(db));
  }
}
