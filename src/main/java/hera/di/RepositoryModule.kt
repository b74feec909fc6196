/*
 * Builds an OkHttp client, optionally adding a logging interceptor, and wraps it in a Retrofit
 * instance with Gson conversion. The resulting HeraService goes to a HeraRepository together with
 * the API key.
 */
package hera.di

import com.teldetro.ares.network.Backend
import hera.repository.HeraRepository
import hera.repository.HeraService
import hera.utils.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Hera's repository on the backend's base URL. A debuggable SDK logs each config call.
 */
object RepositoryModule {
    fun provideHeraRepository(apiKey: String, debuggable: Boolean): HeraRepository {
        val client = OkHttpClient.Builder()
        if (debuggable) {
            // Logs each request's URL with the response code after the call returns, then passes
            // the response on unchanged.
            client.addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                Logger.log("HERA", "${chain.request().url()} -> ${response.code()}")
                response
            }
        }
        val service = Retrofit.Builder()
            .baseUrl(Backend.baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HeraService::class.java)
        return HeraRepository(service, apiKey)
    }
}
