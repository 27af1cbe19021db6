/*
 * Dagger module that builds one shared Retrofit instance and creates the LeicaConXApi client from
 * it, so every injected API object uses the same base URL and Gson converter.
 */
package leica.conx.earthmover.di

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import leica.conx.earthmover.network.LeicaConXApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Singleton
    @Provides
    fun getRetrofit(): Retrofit {
        // The base URL comes from the conx.base.url system property, with a built-in default when
        // the property is unset; Gson writes null fields and accepts lenient JSON.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("conx.base.url", "https://backend.example"))
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().serializeNulls().setLenient().create())
            ).build()
    }

    @Singleton
    @Provides
    fun providesLiecaConXApi(retrofit: Retrofit): LeicaConXApi {
        return retrofit.create(LeicaConXApi::class.java)
    }
}
