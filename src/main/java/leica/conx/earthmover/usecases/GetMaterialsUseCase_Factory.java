/*
 * Supplies GetMaterialsUseCase objects to the Dagger graph from one MaterialsRepository provider.
 * create stores the provider, get resolves it per request, and newInstance calls the constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.MaterialsRepository;

public final class GetMaterialsUseCase_Factory implements Factory<GetMaterialsUseCase> {
  private final Provider<MaterialsRepository> materialsRepositoryProvider;

  public GetMaterialsUseCase_Factory(Provider<MaterialsRepository> materialsRepositoryProvider) {
    this.materialsRepositoryProvider = materialsRepositoryProvider;
  }

  /**
   * Each call resolves the provider again, so whether repositories are shared follows its scoping.
   */
  @Override
  public GetMaterialsUseCase get() {
    return newInstance(materialsRepositoryProvider.get());
  }

  public static GetMaterialsUseCase_Factory create(
      Provider<MaterialsRepository> materialsRepositoryProvider) {
    return new GetMaterialsUseCase_Factory(materialsRepositoryProvider);
  }

  public static GetMaterialsUseCase newInstance(MaterialsRepository materialsRepository) {
    return new GetMaterialsUseCase(materialsRepository);
  }
}
