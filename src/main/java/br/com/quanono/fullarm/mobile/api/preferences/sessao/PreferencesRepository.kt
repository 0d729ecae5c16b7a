/*
 * Gives one entry point to the private "user_preferences" store, making a fresh UserPreferences,
 * TokenPreferences or SistemaPreferences wrapper on each call to read or save the user, token,
 * system and refresh-failure flag. All the wrappers share this one SharedPreferences, so each
 * getter reads the latest saved value. Because they share it, desloga wipes all of these at once.
 */
package br.com.quanono.fullarm.mobile.api.preferences.sessao

import android.content.Context
import android.content.SharedPreferences
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.login.Token
import br.com.quanono.fullarm.mobile.modelo.login.User

class PreferencesRepository(context: Context) {

    private val preferences: SharedPreferences =
            context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    val usuario: User
        get() = UserPreferences(preferences).usuarioSalvo()

    val token: Token
        get() = TokenPreferences(preferences).tokenSalvo()

    val sistema: Sistema
        get() = SistemaPreferences(preferences).sistemaSalvo()

    val hasUnexpectedAuthError: Boolean
        get() = UserPreferences(preferences).hasFailedToRefreshToken()

    // region controle da autenticacao

    /**
     * Registra se não foi possível renovar a autenticação; o valor é lido
     * depois por [hasUnexpectedAuthError].
     */
    fun postCouldNotRenewAuth(couldNotRenew: Boolean) =
            UserPreferences(preferences).postFailedToRefreshToken(couldNotRenew)

    /**
     * Returns the index of the first system whose id matches the saved one, or 0 when none match
     * or the list is empty; with a saved id of 7 and ids [3, 7] it returns 1. this.sistema reads
     * the store again on every iteration.
     */
    fun getCurrentSystemPositionInList(systems: List<Sistema>): Int {
        systems.forEachIndexed { index, sistema ->
            if (sistema.id == this.sistema.id)
                return index
        }
        return 0
    }

    // endregion


    fun desloga() = with(preferences.edit()) {
        // Removes every key in the store, the refresh-failure flag included. Afterwards usuario
        // has id 0, every token field is null and sistema has id Int.MIN_VALUE.
        clear()
        apply()
    }

    fun salvaUsuario(usuario: User) = UserPreferences(preferences).salvaUsuario(usuario)

    fun salvaToken(token: Token) = TokenPreferences(preferences).salvaToken(token)

    fun salvaSistema(sistema: Sistema) = SistemaPreferences(preferences).salvaSistema(sistema)

}
