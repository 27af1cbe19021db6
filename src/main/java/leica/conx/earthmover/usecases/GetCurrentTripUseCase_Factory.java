/*
 * Supplies GetCurrentTripUseCase objects to the Dagger graph from providers for TripsRepository
 * and MaterialsRepository. create stores the providers, and get resolves both on each request and
 * hands them to newInstance, which calls the constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.MaterialsRepository;
import leica.conx.earthmover.repositories.TripsRepository;

public final class GetCurrentTripUseCase_Factory implements Factory<GetCurrentTripUseCase> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<MaterialsRepository> materialsRepositoryProvider;

  public GetCurrentTripUseCase_Factory(Provider<TripsRepository> tripsRepositoryProvider,
      Provider<MaterialsRepository> materialsRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.materialsRepositoryProvider = materialsRepositoryProvider;
  }

  /**
   * Resolves trips first, then materials, in constructor order; a throwing provider leaves no use
   * case built, and any sharing of repositories follows the providers' scoping.
   */
  @Override
  public GetCurrentTripUseCase get() {
    return newInstance(tripsRepositoryProvider.get(), materialsRepositoryProvider.get());
  }

  public static GetCurrentTripUseCase_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<MaterialsRepository> materialsRepositoryProvider) {
    return new GetCurrentTripUseCase_Factory(tripsRepositoryProvider, materialsRepositoryProvider);
  }

  /**
   * The parameter order (trips, then materials) matches the constructor, create and get, so adding
   * a dependency means changing all of them together.
   */
  public static GetCurrentTripUseCase newInstance(TripsRepository tripsRepository,
      MaterialsRepository materialsRepository) {
    return new GetCurrentTripUseCase(tripsRepository, materialsRepository);
  }
}
