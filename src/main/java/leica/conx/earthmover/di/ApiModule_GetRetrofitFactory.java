/*
 * Supplies a Retrofit instance to the Dagger graph by calling getRetrofit on the held ApiModule on
 * every get call, and rejects a null result with a NullPointerException through
 * checkNotNullFromProvides.
 */
package leica.conx.earthmover.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_GetRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(module);
  }

  public static ApiModule_GetRetrofitFactory create(ApiModule module) {
    return new ApiModule_GetRetrofitFactory(module);
  }

  public static Retrofit getRetrofit(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit());
  }
}
