/*
 * Supplies ClearAllTablesUseCase objects to the Dagger graph from one SettingsRepository provider.
 * create stores the provider, get resolves it on each request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.SettingsRepository;

public final class ClearAllTablesUseCase_Factory implements Factory<ClearAllTablesUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ClearAllTablesUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Whether each use case gets its own repository or a shared one depends on how the provider is
   * scoped.
   */
  @Override
  public ClearAllTablesUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static ClearAllTablesUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ClearAllTablesUseCase_Factory(settingsRepositoryProvider);
  }

  public static ClearAllTablesUseCase newInstance(SettingsRepository settingsRepository) {
    return new ClearAllTablesUseCase(settingsRepository);
  }
}
