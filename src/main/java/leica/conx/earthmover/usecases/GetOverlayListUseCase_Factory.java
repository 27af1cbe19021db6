/*
 * Supplies GetOverlayListUseCase objects to the Dagger graph from one SettingsRepository provider.
 * create stores the provider, get resolves it on each request, and newInstance calls the
 * constructor.
 */
package leica.conx.earthmover.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.repositories.SettingsRepository;

public final class GetOverlayListUseCase_Factory implements Factory<GetOverlayListUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetOverlayListUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Whether each use case gets its own repository or a shared one depends on the provider's
   * scoping.
   */
  @Override
  public GetOverlayListUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetOverlayListUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetOverlayListUseCase_Factory(settingsRepositoryProvider);
  }

  public static GetOverlayListUseCase newInstance(SettingsRepository settingsRepository) {
    return new GetOverlayListUseCase(settingsRepository);
  }
}
