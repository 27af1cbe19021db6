/*
 * Supplies the network API interface to the Dagger graph in two steps: get first pulls a Retrofit
 * from retrofitProvider, then hands it to the module's providesLiecaConXApi method.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import leica.conx.earthmover.network.LeicaConXApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesLiecaConXApiFactory implements Factory<LeicaConXApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesLiecaConXApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeicaConXApi get() {
    // A Retrofit is requested from the provider on every call, so whether instances are shared
    // depends on how that provider is bound.
    return providesLiecaConXApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesLiecaConXApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesLiecaConXApiFactory(module, retrofitProvider);
  }

  public static LeicaConXApi providesLiecaConXApi(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLiecaConXApi(retrofit));
  }
}
