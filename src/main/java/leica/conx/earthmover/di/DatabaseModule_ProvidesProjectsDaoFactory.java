/*
 * Supplies a ProjectsDao to the Dagger graph by resolving the database through dbProvider and
 * passing it to the module's providesProjectsDao method.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.ProjectsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesProjectsDaoFactory implements Factory<ProjectsDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesProjectsDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ProjectsDao get() {
    // The database comes from the provider at call time, so this factory can be built before any
    // database exists.
    return providesProjectsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesProjectsDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesProjectsDaoFactory(module, dbProvider);
  }

  public static ProjectsDao providesProjectsDao(DatabaseModule instance, EarthMoverDatabase db) {
    // Fails with a NullPointerException when the module returns null, so callers never receive a
    // null ProjectsDao.
    return Preconditions.checkNotNullFromProvides(instance.providesProjectsDao(db));
  }
}
