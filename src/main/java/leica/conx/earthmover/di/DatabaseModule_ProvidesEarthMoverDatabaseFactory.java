/*
 * Supplies the EarthMoverDatabase to the Dagger graph, built by the module from a Context that
 * appProvider returns. The DAO factories in this package each take this database through their own
 * provider.
 */
package leica.conx.earthmover.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.database.entites.EarthMoverDatabase;

public final class DatabaseModule_ProvidesEarthMoverDatabaseFactory implements Factory<EarthMoverDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> appProvider;

  public DatabaseModule_ProvidesEarthMoverDatabaseFactory(DatabaseModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public EarthMoverDatabase get() {
    // Each call resolves the Context and invokes the module again; this factory keeps no reference
    // to any database it has returned.
    return providesEarthMoverDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesEarthMoverDatabaseFactory create(DatabaseModule module,
      Provider<Context> appProvider) {
    return new DatabaseModule_ProvidesEarthMoverDatabaseFactory(module, appProvider);
  }

  public static EarthMoverDatabase providesEarthMoverDatabase(DatabaseModule instance,
      Context app) {
    // The module must not return null; checkNotNullFromProvides throws a NullPointerException if
    // it does.
    return Preconditions.checkNotNullFromProvides(instance.providesEarthMoverDatabase(app));
  }
}
