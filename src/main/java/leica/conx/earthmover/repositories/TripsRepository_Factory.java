/*
 * Supplies TripsRepository objects to the Dagger graph from providers for LeicaConXApi and
 * TripsDao. create stores the providers, and get resolves them per request and passes them to
 * newInstance, which calls the constructor.
 */
package leica.conx.earthmover.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.TripsDao;
import leica.conx.earthmover.network.LeicaConXApi;

public final class TripsRepository_Factory implements Factory<TripsRepository> {
  private final Provider<LeicaConXApi> leicaConXApiProvider;

  private final Provider<TripsDao> tripsDaoProvider;

  public TripsRepository_Factory(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<TripsDao> tripsDaoProvider) {
    this.leicaConXApiProvider = leicaConXApiProvider;
    this.tripsDaoProvider = tripsDaoProvider;
  }

  /**
   * Both providers are read again on every call, so any sharing depends on their scoping.
   */
  @Override
  public TripsRepository get() {
    return newInstance(leicaConXApiProvider.get(), tripsDaoProvider.get());
  }

  public static TripsRepository_Factory create(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<TripsDao> tripsDaoProvider) {
    return new TripsRepository_Factory(leicaConXApiProvider, tripsDaoProvider);
  }

  public static TripsRepository newInstance(LeicaConXApi leicaConXApi, TripsDao tripsDao) {
    return new TripsRepository(leicaConXApi, tripsDao);
  }
}
