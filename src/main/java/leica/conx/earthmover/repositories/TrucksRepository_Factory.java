/*
 * Supplies TrucksRepository objects to the Dagger graph from a single LeicaConXApi provider, with
 * no DAO involved. create wraps the provider, get resolves it on each request, and newInstance
 * calls the constructor.
 */
package leica.conx.earthmover.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.network.LeicaConXApi;

public final class TrucksRepository_Factory implements Factory<TrucksRepository> {
  private final Provider<LeicaConXApi> leicaConXApiProvider;

  public TrucksRepository_Factory(Provider<LeicaConXApi> leicaConXApiProvider) {
    this.leicaConXApiProvider = leicaConXApiProvider;
  }

  @Override
  public TrucksRepository get() {
    return newInstance(leicaConXApiProvider.get());
  }

  public static TrucksRepository_Factory create(Provider<LeicaConXApi> leicaConXApiProvider) {
    return new TrucksRepository_Factory(leicaConXApiProvider);
  }

  public static TrucksRepository newInstance(LeicaConXApi leicaConXApi) {
    return new TrucksRepository(leicaConXApi);
  }
}
