package br.com.quanono.fullarm.mobile.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.modelo.login.Token
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Delay in milliseconds before the next screen starts.
 */
private const val TEMPO_DA_SPLASH_SCREEN = 200L

/**
 * A tela inicial tem como função verificar qual é o primeiro módulo que o usuário deve entrar (ou login).
 *  Caso os dados acessados tenham vindo de uma notificação, é necessário que
 *  o usuário seja direcionado ao módulo de "ação" (ex: abertura de uma ocorrência ou chat).
 */
class SplashScreenActivity : AppCompatActivity() {
    private val extras by lazy { intent.extras }
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val preferencias: PreferencesRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        extras?.also {
            // Saved before the next screen is chosen and started.
            if (it.containsKey("idSistema")) salvaSistemaQueChegou()
        }
        defineQualTelaAbrir()
    }

    /** Entramos no método se houver a chave [idSistema] nos extras da intent. */
    private fun salvaSistemaQueChegou() {
        //Entramos no método se não é null, foi checado anteriormente.
        val idSistema = extras!!.getString("idSistema")?.toIntOrNull()
        // A missing or non-numeric "idSistema" leaves the saved system unchanged.
        if (idSistema != null) {
            val sistema = preferencias.sistema
            sistema.id = idSistema
            preferencias.salvaSistema(sistema)
        }
    }

    private fun defineQualTelaAbrir() {
        val intent = geraIntent(preferencias.token)
        // CLEAR_TASK only works together with NEW_TASK; both drop the splash from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        handler.postDelayed({
            val options =
                ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ).toBundle()
            try {
                startActivity(intent, options)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, TEMPO_DA_SPLASH_SCREEN)
    }

    private fun geraIntent(token: Token): Intent {
        // The chat check runs before the token check, so a chat push opens ChatActivity even with
        // no access token, and it gets every extra.
        if (extras?.getString("tipo") == "chat") {
            return Intent(this, ChatActivity::class.java).apply {
                putExtras(this@SplashScreenActivity.extras!!)
            }
        }
        if (token.accessToken != null) {
            return Intent(this, MainActivity::class.java).apply {
                this@SplashScreenActivity.extras?.getString("ocorrencia")?.also {
                    //Se foi para abrir uma ocorrência que chegou via push...
                    try {
                        // If the JSON fails to parse, MainActivity still opens, just without
                        // "ocorrencia".
                        putExtra("ocorrencia", JSONObject(it).toOcorrencia() as Parcelable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return Intent(this, LoginActivity::class.java)
    }
}

/**
 * Missing keys become "" for strings and 0 for "status_ocorrencia", never an exception.
 */
fun JSONObject.toOcorrencia(): Ocorrencia {
    return Ocorrencia().also {
        it.eventoPrincipal = optString("evento_principal")
        it.descricaoPainel = optString("desc_painel")
        it.horaOcorrencia = optString("hora_ocorrencia")
        it.idOcorrencia = optString("id_ocorrencia")
        it.statusOcorrencia = optInt("status_ocorrencia")
    }
}
