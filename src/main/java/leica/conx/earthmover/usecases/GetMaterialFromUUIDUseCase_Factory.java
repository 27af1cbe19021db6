/*
 * Supplies GetMaterialFromUUIDUseCase objects to the Dagger graph from one MaterialsRepository
 * provider. create stores the provider, get resolves it on each request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.MaterialsRepository;

public final class GetMaterialFromUUIDUseCase_Factory implements Factory<GetMaterialFromUUIDUseCase> {
  private final Provider<MaterialsRepository> materialsRepositoryProvider;

  public GetMaterialFromUUIDUseCase_Factory(
      Provider<MaterialsRepository> materialsRepositoryProvider) {
    this.materialsRepositoryProvider = materialsRepositoryProvider;
  }

  /**
   * The provider is read on every call, so whether use cases share one repository depends on its
   * scoping.
   */
  @Override
  public GetMaterialFromUUIDUseCase get() {
    return newInstance(materialsRepositoryProvider.get());
  }

  public static GetMaterialFromUUIDUseCase_Factory create(
      Provider<MaterialsRepository> materialsRepositoryProvider) {
    return new GetMaterialFromUUIDUseCase_Factory(materialsRepositoryProvider);
  }

  public static GetMaterialFromUUIDUseCase newInstance(MaterialsRepository materialsRepository) {
    return new GetMaterialFromUUIDUseCase(materialsRepository);
  }
}
