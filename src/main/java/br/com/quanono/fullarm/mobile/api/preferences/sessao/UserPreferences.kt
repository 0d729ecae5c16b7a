/*
 * Reads and writes a User and the token-refresh failure flag in the SharedPreferences passed in.
 * It uses the shared key constants, so every wrapper PreferencesRepository makes reads the same
 * entries.
 */
package br.com.quanono.fullarm.mobile.api.preferences.sessao

import android.content.SharedPreferences
import br.com.quanono.fullarm.mobile.modelo.login.User

class UserPreferences(private val preferences: SharedPreferences) {

    fun usuarioSalvo() : User {
        return User().also {
            // A user that was never saved reads back with id 0, permissao 0, and null nome and
            // idioma.
            it.id = preferences.getInt(CHAVE_USER_ID, 0)
            it.nome = preferences.getString(CHAVE_USER_NOME, null)
            it.permissao = preferences.getInt(CHAVE_USER_PERMISSAO, 0)
            it.idioma = preferences.getString(CHAVE_USER_IDIOMA, null)
        }
    }

    fun salvaUsuario(user: User) = with(preferences.edit()) {
        putInt(CHAVE_USER_ID, user.id)
        putString(CHAVE_USER_NOME, user.nome)
        putInt(CHAVE_USER_PERMISSAO, user.permissao)
        putString(CHAVE_USER_IDIOMA, user.idioma)
        apply()
    }

    fun postFailedToRefreshToken(failed: Boolean) = with(preferences.edit()) {
        putBoolean(CHAVE_TOKEN_REFRESH_FAIL, failed)
        apply()
    }

    /**
     * Stays false until postFailedToRefreshToken(true) is applied, and goes back to false after
     * the store is cleared.
     */
    fun hasFailedToRefreshToken(): Boolean =
            preferences.getBoolean(CHAVE_TOKEN_REFRESH_FAIL, false)

}
