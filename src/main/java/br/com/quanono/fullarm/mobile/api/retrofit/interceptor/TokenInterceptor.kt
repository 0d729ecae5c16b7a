/*
 * Adds a bearer token to requests that have no Authorization header, taking the stored session
 * without forcing a refresh. Requests that already carry the header, such as retries built by the
 * Authenticator, pass through unchanged.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.interceptor

import br.com.quanono.fullarm.mobile.api.oauth.OauthApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val oauthApi: OauthApi) : Interceptor {

    private val mutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        // The lock is held across chain.proceed, so requests through one instance run one at a
        // time while runBlocking holds the calling thread.
        mutex.withLock {
            val request = chain.request()

            if (request.header("Authorization") == null) {
                val oauthCredentials =
                    oauthApi.getCredentials(forceUpdateCredentials = false, retryEnabled = false)
                val chainProceed =
                "Bearer ${oauthCredentials.token?.accessToken}"
                val newRequest = request.newBuilder()
                    .header("Authorization", chainProceed)
                    .build()
                chain.proceed(newRequest)
            } else {
                chain.proceed(request)
            }
        }
    }
}
