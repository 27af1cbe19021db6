/*
 * Supplies SettingsRepository objects to the Dagger graph from five providers: the LeicaConXApi,
 * the units, projects and overlay DAOs, and the EarthMoverDatabase itself. create stores the
 * providers, and get resolves all five on each request and hands them to newInstance, which calls
 * the constructor. The parameter order is fixed across the constructor, create, get and
 * newInstance, so adding or reordering a dependency means changing all four together.
 */
package leica.conx.earthmover.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.OverlayDao;
import leica.conx.earthmover.database.daos.ProjectsDao;
import leica.conx.earthmover.database.daos.UnitsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;
import leica.conx.earthmover.network.LeicaConXApi;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<LeicaConXApi> leicaConXApiProvider;

  private final Provider<UnitsDao> unitsDaoProvider;

  private final Provider<ProjectsDao> projectsDaoProvider;

  private final Provider<OverlayDao> overlayDaoProvider;

  /**
   * The database itself is injected alongside its DAOs, so the repository can reach database-wide
   * operations as well as per-table queries.
   */
  private final Provider<EarthMoverDatabase> earthMoverDatabaseProvider;

  public SettingsRepository_Factory(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<UnitsDao> unitsDaoProvider, Provider<ProjectsDao> projectsDaoProvider,
      Provider<OverlayDao> overlayDaoProvider,
      Provider<EarthMoverDatabase> earthMoverDatabaseProvider) {
    this.leicaConXApiProvider = leicaConXApiProvider;
    this.unitsDaoProvider = unitsDaoProvider;
    this.projectsDaoProvider = projectsDaoProvider;
    this.overlayDaoProvider = overlayDaoProvider;
    this.earthMoverDatabaseProvider = earthMoverDatabaseProvider;
  }

  /**
   * Resolves the providers in constructor order (api, units, projects, overlay, database); a
   * provider that throws stops construction before any repository exists.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(leicaConXApiProvider.get(), unitsDaoProvider.get(), projectsDaoProvider.get(), overlayDaoProvider.get(), earthMoverDatabaseProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<UnitsDao> unitsDaoProvider, Provider<ProjectsDao> projectsDaoProvider,
      Provider<OverlayDao> overlayDaoProvider,
      Provider<EarthMoverDatabase> earthMoverDatabaseProvider) {
    return new SettingsRepository_Factory(leicaConXApiProvider, unitsDaoProvider, projectsDaoProvider, overlayDaoProvider, earthMoverDatabaseProvider);
  }

  public static SettingsRepository newInstance(LeicaConXApi leicaConXApi, UnitsDao unitsDao,
      ProjectsDao projectsDao, OverlayDao overlayDao, EarthMoverDatabase earthMoverDatabase) {
    return new SettingsRepository(leicaConXApi, unitsDao, projectsDao, overlayDao, earthMoverDatabase);
  }
}
