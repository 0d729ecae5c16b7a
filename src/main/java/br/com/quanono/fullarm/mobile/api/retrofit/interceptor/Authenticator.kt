/*
 * Handles OkHttp 401 challenges by returning a retry request with a new bearer token, or null to
 * give up. One mutex serializes the calls. Inside it, the stored session token is tried first, and
 * a forced refresh happens only when the failed request already carried that token.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.interceptor

import br.com.quanono.fullarm.mobile.api.oauth.OauthApi
import br.com.quanono.fullarm.mobile.modelo.login.Token
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class Authenticator(private val oauthApi: OauthApi) : okhttp3.Authenticator {

    private val mutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // A 401 on a request that was itself the retry of a 401 ends the loop here instead of
        // refreshing again.
        if (response.priorResponse?.code == 401) return@runBlocking null
        mutex.withLock {
            // A request sent with an older token than the session's is repeated with the
            // session's, so concurrent 401s refresh once.
            val sessao = oauthApi.getCredentials(forceUpdateCredentials = false, retryEnabled = false)
            if ((sessao is OauthApi.OauthResponse.RecoveredToken || sessao is OauthApi.OauthResponse.TokenUpdated) &&
                response.request.header("Authorization") != "Bearer ${sessao.token.accessToken}"
            ) return@withLock createRequest(response, sessao.token)
            // Only a TokenUpdated result yields a retry. An expired session or any other result
            // returns null, so OkHttp passes the 401 to the caller.
            when (val result = oauthApi.getCredentials(
                forceUpdateCredentials = true, retryEnabled = true
            )) {
                is OauthApi.OauthResponse.ExpiredSession -> null
                is OauthApi.OauthResponse.TokenUpdated -> createRequest(response, result.token)
                else -> null
            }
        }
    }

    private fun createRequest(response: Response, token: Token?): Request {
        return response.request.newBuilder()
            .header("Authorization", "Bearer ${token?.accessToken}")
            .build()
    }
}
