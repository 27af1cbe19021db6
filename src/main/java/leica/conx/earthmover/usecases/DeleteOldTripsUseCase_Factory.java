/*
 * Supplies DeleteOldTripsUseCase objects to the Dagger graph from one TripsRepository provider.
 * create stores the provider, get resolves it per request, and newInstance calls the constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.TripsRepository;

public final class DeleteOldTripsUseCase_Factory implements Factory<DeleteOldTripsUseCase> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  public DeleteOldTripsUseCase_Factory(Provider<TripsRepository> tripsRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  /**
   * Each call reads the provider again, so sharing of the repository follows its scoping.
   */
  @Override
  public DeleteOldTripsUseCase get() {
    return newInstance(tripsRepositoryProvider.get());
  }

  public static DeleteOldTripsUseCase_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new DeleteOldTripsUseCase_Factory(tripsRepositoryProvider);
  }

  public static DeleteOldTripsUseCase newInstance(TripsRepository tripsRepository) {
    return new DeleteOldTripsUseCase(tripsRepository);
  }
}
