package br.com.quanono.fullarm.mobile.api.oauth

import br.com.quanono.fullarm.mobile.modelo.login.Token
import br.com.quanono.fullarm.mobile.resource.ErrorState

interface OauthApi {
    /**
     * Every result carries a token; error results keep the previous session token.
     */
    sealed class OauthResponse(val token: Token) {
        /** Token recuperado da sessão, ainda não estava expirado */
        class RecoveredToken(data: Token) : OauthResponse(data)

        /** Token foi renovado e já estava expirado ou estava inválido */
        class TokenUpdated(data: Token) : OauthResponse(data)

        /** Token não foi renovado pois a operação resultou em um erro */
        class RequestError(oldToken: Token, val error: ErrorState) : OauthResponse(oldToken)

        /** Token não foi renovado pois a sessão expirou definitivamente */
        class ExpiredSession(oldToken: Token) : OauthResponse(oldToken)
    }

    suspend fun getCredentials(
        forceUpdateCredentials: Boolean, retryEnabled: Boolean
    ): OauthResponse

    /**
     * True only when an expiration time exists and is not after now.
     */
    fun isTokenOutdated(token: Token): Boolean
}
