/*
 * Supplies GetProjectNameUseCase objects to the Dagger graph from one SettingsRepository provider.
 * create stores the provider, get resolves it on each request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.SettingsRepository;

public final class GetProjectNameUseCase_Factory implements Factory<GetProjectNameUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetProjectNameUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * The provider is read on every call, so repository sharing follows its scoping, not this
   * factory.
   */
  @Override
  public GetProjectNameUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetProjectNameUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetProjectNameUseCase_Factory(settingsRepositoryProvider);
  }

  public static GetProjectNameUseCase newInstance(SettingsRepository settingsRepository) {
    return new GetProjectNameUseCase(settingsRepository);
  }
}
