/*
 * Supplies DeleteIncompleteTripsUseCase objects to the Dagger graph from one TripsRepository
 * provider. create stores the provider, get resolves it per request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.TripsRepository;

public final class DeleteIncompleteTripsUseCase_Factory implements Factory<DeleteIncompleteTripsUseCase> {
  private final Provider<TripsRepository> tripsRepositoryProvider;

  public DeleteIncompleteTripsUseCase_Factory(Provider<TripsRepository> tripsRepositoryProvider) {
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  /**
   * The provider is read on every call, so repository sharing follows its scoping, not this
   * factory.
   */
  @Override
  public DeleteIncompleteTripsUseCase get() {
    return newInstance(tripsRepositoryProvider.get());
  }

  public static DeleteIncompleteTripsUseCase_Factory create(
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new DeleteIncompleteTripsUseCase_Factory(tripsRepositoryProvider);
  }

  public static DeleteIncompleteTripsUseCase newInstance(TripsRepository tripsRepository) {
    return new DeleteIncompleteTripsUseCase(tripsRepository);
  }
}
