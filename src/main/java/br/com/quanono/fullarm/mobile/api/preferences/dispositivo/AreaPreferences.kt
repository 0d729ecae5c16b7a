/*
 * Keeps the phone's area code, phone number and a dashboard-as-start-screen flag in the private
 * "celular_preferences" store, with defaults for keys never saved. A null context leaves the store
 * null, so the getters fall back to defaults and each save does nothing and returns null.
 */
package br.com.quanono.fullarm.mobile.api.preferences.dispositivo

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AreaPreferences (context: Context?) {

    private val preferences: SharedPreferences? =
            context?.getSharedPreferences("celular_preferences", Context.MODE_PRIVATE)

    val ddiSalvo: String
        get() = preferences?.getString("CHAVE_CODIGO_DE_AREA", "55") ?: "55"

    /**
     * Gives "55" when the key was never saved, but null when the context was null.
     */
    val numeroSalvo: String?
        get() = preferences?.getString("CHAVE_NUMERO_CELULAR", "55")

    val dashboard: Boolean
        get() = preferences?.getBoolean("CHAVE_DASHBOARD_COMO_TELA_INICIAL",true) ?: true


    // region view comand
    fun salvaDDI(ddi: String) = preferences?.edit {
        putString("CHAVE_CODIGO_DE_AREA", ddi)
    }

    fun salvaNumero(numero:String) = preferences?.edit {
        putString("CHAVE_NUMERO_CELULAR", numero)
    }

    fun salvaDashboardComoPrincipal(dashboard: Boolean) = preferences?.edit {
        putBoolean("CHAVE_DASHBOARD_COMO_TELA_INICIAL",dashboard)
    }

    //endregion

}
