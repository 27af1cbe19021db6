/*
 * Supplies CoordinatesRepository objects to the Dagger graph from two providers, one for
 * LeicaConXApi and one for CoordinatesDao. create wraps the providers once, and get builds a
 * repository from them each time one is requested. Both paths end in newInstance, the one place
 * the constructor is called.
 */
package leica.conx.earthmover.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.CoordinatesDao;
import leica.conx.earthmover.network.LeicaConXApi;

public final class CoordinatesRepository_Factory implements Factory<CoordinatesRepository> {
  private final Provider<LeicaConXApi> leicaConXApiProvider;

  private final Provider<CoordinatesDao> coordinatesDaoProvider;

  public CoordinatesRepository_Factory(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<CoordinatesDao> coordinatesDaoProvider) {
    this.leicaConXApiProvider = leicaConXApiProvider;
    this.coordinatesDaoProvider = coordinatesDaoProvider;
  }

  /**
   * Reads both providers on every call, so whether two repositories share an api or dao depends on
   * how those providers are scoped.
   */
  @Override
  public CoordinatesRepository get() {
    return newInstance(leicaConXApiProvider.get(), coordinatesDaoProvider.get());
  }

  public static CoordinatesRepository_Factory create(
      Provider<LeicaConXApi> leicaConXApiProvider, Provider<CoordinatesDao> coordinatesDaoProvider) {
    return new CoordinatesRepository_Factory(leicaConXApiProvider, coordinatesDaoProvider);
  }

  public static CoordinatesRepository newInstance(LeicaConXApi leicaConXApi,
      CoordinatesDao coordinatesDao) {
    return new CoordinatesRepository(leicaConXApi, coordinatesDao);
  }
}
