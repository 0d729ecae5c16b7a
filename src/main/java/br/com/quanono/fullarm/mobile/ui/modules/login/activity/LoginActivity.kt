/*
 * Hosts the login layout. When the activity is started with the SESSAO_EXPIRADA extra set to true,
 * it logs out the stored session and shows a session-expired dialog over the window's root view.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.ui.dialog.AppDialog

import org.koin.android.ext.android.inject

class LoginActivity : AppCompatActivity() {

    private val preferencias: PreferencesRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        mostraMensagemSessaoExpiradaSeNecessario()

    }

    private fun mostraMensagemSessaoExpiradaSeNecessario() {
        // A missing extra counts as false, so a normal launch skips both the logout and the
        // dialog.
        if (intent.getBooleanExtra("SESSAO_EXPIRADA", false)) {
            preferencias.desloga()
            val raiz = window.decorView as ViewGroup
            AppDialog(this, raiz)
                .chama(getString(R.string.sessao_expirada))
        }
    }

}
