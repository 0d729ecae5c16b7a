/*
 * Builds Retrofit instances for the API by pairing one base Retrofit (base URL plus Jackson
 * conversion) with one of four lazily created OkHttp clients, chosen by ClientType. The
 * authenticated clients chain a header interceptor, the Koin-injected token interceptor and body
 * logging. The Auth client also passes 401 responses to the injected Authenticator. getService
 * turns the chosen Retrofit into an implementation of a service interface.
 */
package br.com.quanono.fullarm.mobile.api.retrofit

import android.util.Log
import br.com.quanono.fullarm.mobile.api.retrofit.interceptor.Authenticator
import br.com.quanono.fullarm.mobile.api.retrofit.interceptor.HeaderFullArmApi
import br.com.quanono.fullarm.mobile.api.retrofit.interceptor.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class RetrofitClient : KoinComponent {

    /**
     * Resolved from Koin only when first read, which happens when an authenticated client is
     * built.
     */
    private val authenticator by inject<Authenticator>()
    private val tokenInterceptor by inject<TokenInterceptor>()

    /**
     * Logs full headers and bodies to Log.d under TAG, and is added last in each chain so it sees
     * headers set by earlier interceptors.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.d(TAG, message)
        }
    }).apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Same chain as the Auth client but with no authenticator, so a 401 reaches the caller
     * unchanged.
     */
    private val authHttpNonRetriableClientWithRetry by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderFullArmApi())
            .addInterceptor(tokenInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private val authHttpClientWithRetry by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderFullArmApi())
            .authenticator(authenticator)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Adds no token, and its logger uses the library's default output rather than TAG.
     */
    private val defaultHttpClient by lazy {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        OkHttpClient.Builder()
            .addInterceptor(HeaderFullArmApi())
            .addInterceptor(interceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Skips the header and token interceptors and fails after 5 seconds on connect, write or read.
     */
    private val dguardHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(DGUARD_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DGUARD_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DGUARD_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * urlBase is read only once, so changing the system property after first use has no effect.
     */
    private val mRetrofit by lazy { Retrofit.Builder()
        .baseUrl(urlBase)
        .addConverterFactory(JacksonConverterFactory.create())
        .build()
    }

    inline fun <reified T> getService(clientType: ClientType) : T = getRetrofitWithHttpClient(clientType)
        .create(T::class.java)

    /**
     * Each call builds a new Retrofit that keeps the base URL and converter but swaps in the
     * chosen client.
     */
    fun getRetrofitWithHttpClient(clientType: ClientType) : Retrofit {
        return when (clientType) {
            ClientType.Auth -> mRetrofit.newBuilder().client(authHttpClientWithRetry).build()
            ClientType.NoAuth -> mRetrofit.newBuilder().client(defaultHttpClient).build()
            ClientType.Dguard -> mRetrofit.newBuilder().client(dguardHttpClient).build()
            ClientType.NonRetriableAuth -> mRetrofit.newBuilder().client(authHttpNonRetriableClientWithRetry).build()
        }
    }

    companion object {
        private const val URL_BASE = "https://api.monitoring.example/api/"

        /** URL_BASE, unless the system property app.url.api points the app elsewhere. */
        val urlBase: String get() = System.getProperty("app.url.api") ?: URL_BASE
        private const val TAG = "RetrofitClient"
        private const val DGUARD_TIMEOUT = 5L

        enum class ClientType {
            Auth,
            NoAuth,
            Dguard,
            NonRetriableAuth,
        }
    }
}
