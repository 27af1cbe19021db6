/*
 * Supplies a MaterialsDao to the Dagger graph, obtained by passing the database from dbProvider to
 * the module's providesMaterialsDao method.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.MaterialsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesMaterialsDaoFactory implements Factory<MaterialsDao> {
  private final DatabaseModule module;

  private final Provider<EarthMoverDatabase> dbProvider;

  public DatabaseModule_ProvidesMaterialsDaoFactory(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MaterialsDao get() {
    // Resolves the database first, so the module always receives a value from dbProvider and never
    // one stored in this factory.
    return providesMaterialsDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidesMaterialsDaoFactory create(DatabaseModule module,
      Provider<EarthMoverDatabase> dbProvider) {
    return new DatabaseModule_ProvidesMaterialsDaoFactory(module, dbProvider);
  }

  public static MaterialsDao providesMaterialsDao(DatabaseModule instance, EarthMoverDatabase db) {
    // Rejects a null return from the module with a NullPointerException, so injected MaterialsDao
    // fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.providesMaterialsDao(db));
  }
}
