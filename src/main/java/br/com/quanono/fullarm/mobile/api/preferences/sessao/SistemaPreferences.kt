/*
 * Writes a Sistema's four fields to the given SharedPreferences, and sistemaSalvo builds a new
 * Sistema from them each time it is called.
 */
package br.com.quanono.fullarm.mobile.api.preferences.sessao

import android.content.SharedPreferences
import br.com.quanono.fullarm.mobile.modelo.Sistema

class SistemaPreferences(private val preferences: SharedPreferences) {

    fun sistemaSalvo(): Sistema {
        return Sistema().also {
            // The key spellings here, SITEMA_ included, must match salvaSistema exactly, or the
            // saved values are never read.
            it.descricao = "${preferences.getString("SISTEMA_DESCRICAO", "")}"
            it.tz = "${preferences.getString("SITEMA_TZ", "")}"
            // A system that was never saved reads back with id Int.MIN_VALUE, empty descricao and
            // tz, and manutencao false.
            it.id = preferences.getInt("SISTEMA_ID", Int.MIN_VALUE)
            it.manutencao = preferences.getBoolean("SITEMA_MANUTENCAO", false)
        }
    }

    fun salvaSistema(sistema: Sistema) = with(preferences.edit()) {
        putString("SISTEMA_DESCRICAO", sistema.descricao)
        putString("SITEMA_TZ", sistema.tz)
        putInt("SISTEMA_ID", sistema.id)
        putBoolean("SITEMA_MANUTENCAO", sistema.manutencao)
        apply()
    }

}
