/*
 * Supplies the session credentials that requests need. getCredentials runs under a Mutex so only
 * one caller at a time checks or refreshes the token. It returns the stored token while it is
 * valid, and otherwise asks LoginWebClient to refresh it using the stored refresh token. A
 * successful refresh is saved through PreferencesRepository before it is returned. A BAD status
 * becomes ExpiredSession, while other failures are retried and then reported as RequestError
 * carrying the old token.
 */
package br.com.quanono.fullarm.mobile.api.oauth

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.oauth.OauthApi.OauthResponse
import br.com.quanono.fullarm.mobile.api.oauth.OauthApi.OauthResponse.ExpiredSession
import br.com.quanono.fullarm.mobile.api.oauth.OauthApi.OauthResponse.RecoveredToken
import br.com.quanono.fullarm.mobile.api.oauth.OauthApi.OauthResponse.RequestError
import br.com.quanono.fullarm.mobile.api.oauth.OauthApi.OauthResponse.TokenUpdated
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.LoginWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2.Status.BAD
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2.Status.SUCCESS
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser
import br.com.quanono.fullarm.mobile.extension.isAfterNow
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.login.Token
import br.com.quanono.fullarm.mobile.resource.ErrorState.UnexpectedErrorState

import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OauthApiImpl(
    private val loginWebClient: LoginWebClient,
    private val preferences: PreferencesRepository,
    private val errorUtil: RequestErrorUtil,
) : OauthApi {
    /**
     * Serializes getCredentials so that concurrent callers do not each fire a refresh; each caller
     * reads preferences.token only after the previous holder has released the lock.
     */
    private val mutex = Mutex()

    /**
     * Obtém as credenciais da sessão, de forma exclusiva:
     * - Havendo erro de autenticação inesperado registrado, é retornado erro
     * - Caso o token na sessão esteja expirado ou a renovação seja forçada, é solicitado renovação do token
     * - Na requisição para renovação do token, em caso de erro e com retry habilitado, até duas novas tentativas são feitas com intervalo de 200ms
     * - Não havendo êxito em renovar o token, é retornado erro para exibição, a sessão não é encerrada
     * **/
    override suspend fun getCredentials(
        forceUpdateCredentials: Boolean, retryEnabled: Boolean
    ): OauthResponse = coroutineScope {
        mutex.withLock {
            val sessionToken = preferences.token
            // The unexpected-auth flag takes priority over both expiry and a forced refresh, so no
            // request is made while it is set.
            if (preferences.hasUnexpectedAuthError) {
                return@withLock RequestError(sessionToken, UnexpectedErrorState())
            } else if (isTokenOutdated(sessionToken) || forceUpdateCredentials) {
                return@withLock getNewToken(retryEnabled = retryEnabled)
            }
            RecoveredToken(sessionToken)
        }
    }

    override fun isTokenOutdated(token: Token): Boolean {
        val expirationTime = token.expirationTime?.toDate()
        // A token with no expiration time yields null, and null == false is false, so it is never
        // treated as outdated; only a known expiration that is not after now counts.
        return expirationTime?.isAfterNow() == false
    }

    private suspend fun getNewToken(retryCount: Int = 0, retryEnabled: Boolean): OauthResponse = coroutineScope {
        val savedToken = preferences.token
        val refreshToken = savedToken.refreshToken
        // With no refresh token, requestResponse stays null, which falls through to the retry
        // branch and ends in UnexpectedErrorState.
        val requestResponse = refreshToken?.let { loginWebClient.updateToken(it) }

        when {
            requestResponse?.status == BAD -> {
                ExpiredSession(savedToken)
            }

            requestResponse?.status == SUCCESS && requestResponse.data?.token != null -> {
                saveTokenAndUser(requestResponse.data)
                TokenUpdated(requestResponse.data.token!!)
            }

            else -> {
                // The delay runs before the retry check, so even the final failure waits 200ms.
                // With retryEnabled, retryCount goes 0, 1, 2, making three requests in all before
                // the error.
                delay(200)
                if (retryCount < 2 && retryEnabled) {
                    getNewToken(retryCount + 1, retryEnabled)
                } else {
                    // Records the renewal failure in preferences; the token and the session are
                    // kept.
                    preferences.postCouldNotRenewAuth(true)
                    requestResponse?.let {
                        RequestError(savedToken, errorUtil.getViewErrorStateByResponse(it))
                    } ?: RequestError(savedToken, UnexpectedErrorState())
                }
            }
        }
    }

    /**
     * The token and the user are saved independently; a null part is simply skipped.
     */
    private fun saveTokenAndUser(tokenData: TokenAndUser?) {
        tokenData?.token?.let { token ->
            preferences.salvaToken(token)
        }
        tokenData?.user?.let { user ->
            preferences.salvaUsuario(user)
        }
    }
}
