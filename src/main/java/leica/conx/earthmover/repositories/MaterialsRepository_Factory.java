/*
 * Supplies MaterialsRepository objects to the Dagger graph from providers for LeicaConXApi and
 * MaterialsDao. create stores the providers, and get resolves them on each request and passes the
 * results to newInstance, the only place the constructor is called.
 */
package leica.conx.earthmover.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.MaterialsDao;
import leica.conx.earthmover.network.LeicaConXApi;

public final class MaterialsRepository_Factory implements Factory<MaterialsRepository> {
  private final Provider<LeicaConXApi> leicaConXApiProvider;

  private final Provider<MaterialsDao> materialsDaoProvider;

  public MaterialsRepository_Factory(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<MaterialsDao> materialsDaoProvider) {
    this.leicaConXApiProvider = leicaConXApiProvider;
    this.materialsDaoProvider = materialsDaoProvider;
  }

  /**
   * Each call resolves both providers again, so instance sharing follows the providers' scoping,
   * not this factory.
   */
  @Override
  public MaterialsRepository get() {
    return newInstance(leicaConXApiProvider.get(), materialsDaoProvider.get());
  }

  public static MaterialsRepository_Factory create(Provider<LeicaConXApi> leicaConXApiProvider,
      Provider<MaterialsDao> materialsDaoProvider) {
    return new MaterialsRepository_Factory(leicaConXApiProvider, materialsDaoProvider);
  }

  public static MaterialsRepository newInstance(LeicaConXApi leicaConXApi,
      MaterialsDao materialsDao) {
    return new MaterialsRepository(leicaConXApi, materialsDao);
  }
}
