/*
 * Supplies DeleteOldTicksUseCase objects to the Dagger graph from one CoordinatesRepository
 * provider. create stores the provider, get resolves it on each request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.CoordinatesRepository;

public final class DeleteOldTicksUseCase_Factory implements Factory<DeleteOldTicksUseCase> {
  private final Provider<CoordinatesRepository> coordinatesRepositoryProvider;

  public DeleteOldTicksUseCase_Factory(
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    this.coordinatesRepositoryProvider = coordinatesRepositoryProvider;
  }

  /**
   * Resolving the provider here rather than in the constructor defers building the repository
   * until a use case is actually requested.
   */
  @Override
  public DeleteOldTicksUseCase get() {
    return newInstance(coordinatesRepositoryProvider.get());
  }

  public static DeleteOldTicksUseCase_Factory create(
      Provider<CoordinatesRepository> coordinatesRepositoryProvider) {
    return new DeleteOldTicksUseCase_Factory(coordinatesRepositoryProvider);
  }

  public static DeleteOldTicksUseCase newInstance(
      CoordinatesRepository coordinatesRepository) {
    return new DeleteOldTicksUseCase(coordinatesRepository);
  }
}
