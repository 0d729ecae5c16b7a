/*
 * Saves a Token's five string fields under the TOKEN_ keys, and tokenSalvo builds a new Token from
 * them. Keys never saved read back as null. So before the first salvaToken, or after desloga,
 * every field of the Token returned is null.
 */
package br.com.quanono.fullarm.mobile.api.preferences.sessao

import android.content.SharedPreferences
import br.com.quanono.fullarm.mobile.modelo.login.Token

class TokenPreferences(private val preferences: SharedPreferences) {

    fun tokenSalvo() : Token {
        return Token().also {
            it.accessToken = preferences.getString("TOKEN_ACCESS_TOKEN", null)
            // The expiration is kept and returned as the same string, with no parsing.
            it.expirationTime = preferences.getString("TOKEN_EXPIRE_IN", null)
            it.tokenType = preferences.getString("TOKEN_TYPE", null)
            it.refreshToken = preferences.getString("TOKEN_REFRESH_TOKEN", null)
            it.scope = preferences.getString("TOKEN_SKOPE", null)
        }
    }

    /**
     * apply writes in the background, so the call returns before the values reach disk.
     */
    fun salvaToken(token: Token) = with(preferences.edit()) {
        putString("TOKEN_ACCESS_TOKEN", token.accessToken)
        putString("TOKEN_EXPIRE_IN", token.expirationTime)
        putString("TOKEN_TYPE", token.tokenType)
        putString("TOKEN_REFRESH_TOKEN", token.refreshToken)
        putString("TOKEN_SKOPE", token.scope)
        apply()
    }
}
