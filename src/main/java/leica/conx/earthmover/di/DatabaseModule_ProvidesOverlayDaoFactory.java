/*
 * Supplies an OverlayDao to the Dagger graph: get fetches the database from dbProvider and the
 * module turns it into the DAO.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.OverlayDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesOverlayDaoFactory implements Factory<OverlayDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesOverlayDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public OverlayDao get() {
    // Both the database lookup and the module call repeat on every get call; this factory does no
    // caching of its own.
    return providesOverlayDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesOverlayDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesOverlayDaoFactory(module, dbProvider);
  }

  public static OverlayDao providesOverlayDao(DatabaseModule instance, EarthMoverDatabase db) {
    // A null from providesOverlayDao is turned into a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesOverlayDao(db));
  }
}
