/*
 * Supplies EndCurrentTripUseCase objects to the Dagger graph from two providers, one for
 * TripsRepository and one for CoordinatesRepository. create stores them, and get resolves both on
 * each request and passes them to newInstance, which calls the constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.CoordinatesRepository;
import leica.conx.earthmover.repositories.TripsRepository;

public final class EndCurrentTripUseCase_Factory implements Factory<EndCurrentTripUseCase> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  private final Provider<CoordinatesRepository> coordinatesRepositoryProvider;

  public EndCurrentTripUseCase_Factory(Provider<TripsRepository> tripsRepositoryProvider,
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.coordinatesRepositoryProvider = coordinatesRepositoryProvider;
  }

  /**
   * Resolves trips before coordinates, matching the constructor's parameter order; a provider that
   * throws stops construction with no use case made.
   */
  @Override
  public EndCurrentTripUseCase get() {
    return newInstance(tripsRepositoryProvider.get(), coordinatesRepositoryProvider.get());
  }

  public static EndCurrentTripUseCase_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    return new EndCurrentTripUseCase_Factory(tripsRepositoryProvider, coordinatesRepositoryProvider);
  }

  /**
   * Both arguments have repository types, so the constructor's order (trips first, then
   * coordinates) must be kept in get, create and here.
   */
  public static EndCurrentTripUseCase newInstance(TripsRepository tripsRepository,
      CoordinatesRepository coordinatesRepository) {
    return new EndCurrentTripUseCase(tripsRepository, coordinatesRepository);
  }
}
