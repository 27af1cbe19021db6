/*
 * Supplies GetCoordinatesForTripUseCase objects to the Dagger graph from providers for
 * TripsRepository and CoordinatesRepository. create stores both providers, and get resolves them
 * on each request and passes them to newInstance, the only place the constructor is called.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.CoordinatesRepository;
import leica.conx.earthmover.repositories.TripsRepository;

public final class GetCoordinatesForTripUseCase_Factory implements Factory<GetCoordinatesForTripUseCase> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<CoordinatesRepository> coordinatesRepositoryProvider;

  public GetCoordinatesForTripUseCase_Factory(Provider<TripsRepository> tripsRepositoryProvider,
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.coordinatesRepositoryProvider = coordinatesRepositoryProvider;
  }

  /**
   * Resolves trips first, then coordinates, in constructor order; whether repeated calls share
   * repositories depends on how the providers are scoped.
   */
  @Override
  public GetCoordinatesForTripUseCase get() {
    return newInstance(tripsRepositoryProvider.get(), coordinatesRepositoryProvider.get());
  }

  public static GetCoordinatesForTripUseCase_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    return new GetCoordinatesForTripUseCase_Factory(tripsRepositoryProvider, coordinatesRepositoryProvider);
  }

  /**
   * Trips comes before coordinates here, as in the constructor; swapping them would fail to
   * compile, since the two repository types differ.
   */
  public static GetCoordinatesForTripUseCase newInstance(TripsRepository tripsRepository,
      CoordinatesRepository coordinatesRepository) {
    return new GetCoordinatesForTripUseCase(tripsRepository, coordinatesRepository);
  }
}
