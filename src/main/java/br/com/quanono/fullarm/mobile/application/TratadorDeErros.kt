/*
 * Turns a web response Status into user feedback: most failures show a short Snackbar on the
 * stored view, offline cases open the no-internet screen, and authorization failures either
 * restart at LoginActivity or reset navigation to the expired screen. init must run before trata,
 * because every branch except SUCCESS reads at least one of the three lateinit fields. trata
 * returns true only for SUCCESS, so callers can use it as a success check.
 */
package br.com.quanono.fullarm.mobile.application

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status
import br.com.quanono.fullarm.mobile.extension.haveActiveInternetAccess
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("Use DefaultErrorHandler inside view related classes only")
class TratadorDeErros : KoinComponent {

    /**
     * Only the no-internet and expired-screen paths use this; reading any of these three fields
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavController
    private lateinit var view: View
    private lateinit var context: Context

    /**
     * Koin resolves this lazily on first access, so only the UNAUTHORIZED branch needs a
     * registered PreferencesRepository.
     */
    private val preferences by inject<PreferencesRepository>()

    fun trata(status: Status): Boolean {

        when (status) {

            Status.BAD -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.mensagem_de_erro_padrao),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            Status.UNAUTHORIZED -> {
                // If the flag is unset, the user is sent back to login as an expired session; if
                // it is set, the graph is reset to the expired screen instead.
                if (!preferences.hasUnexpectedAuthError) {
                    val intent = Intent(context, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current task's activities, so
                    // LoginActivity is left alone on the stack; NEW_TASK also allows the start
                    // from a non-activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Marks this start as caused by an expired session.
                    intent.putExtra("SESSAO_EXPIRADA", true)
                    val bundle = ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    ).toBundle()
                    ContextCompat.startActivity(context, intent, bundle)
                } else {
                    showTokenRenewError()
                    // Both UNAUTHORIZED paths end in false; this one just returns before the
                    // shared return.
                    return false
                }
            }

            Status.FORBIDDEN -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.mensagem_acesso_negado),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
            Status.SERVER -> {
                // Connectivity is checked again: a server failure while offline leads to the
                // no-internet screen, and while online it gets the connection Snackbar.
                if (!context.haveActiveInternetAccess()) {
                    abreTelaSemInternet()
                } else {
                    Snackbar.make(
                        view,
                        context.getString(R.string.mensagem_erro_de_conexao),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
            }
            Status.NOTALLOWED -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.servico_nao_permitido),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
            Status.DESELIALIZE -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.informe_o_erro_ocorrido),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
            Status.UNDETERMINED -> {
                // Same online/offline split as SERVER, but the online message is tente_mais_tarde.
                if (context.haveActiveInternetAccess()) {
                    Snackbar.make(
                        view,
                        context.getString(R.string.tente_mais_tarde),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                } else {
                    abreTelaSemInternet()
                }
            }
            Status.NOTFOUND -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.nao_encontrado),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
            Status.CONNECTIONERROR -> {
                Snackbar.make(
                    view,
                    context.getString(R.string.mensagem_erro_de_conexao),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            Status.SUCCESS -> return true
            else -> Snackbar.make(
                view,
                context.getString(R.string.mensagem_de_erro_padrao),
                Snackbar.LENGTH_SHORT
            ).show()

        }
        // Every failure status reaches this line; for example, trata(Status.FORBIDDEN) shows
        // mensagem_acesso_negado and returns false.
        return false
    }

    private fun showTokenRenewError() {
        // Assigning a new graph replaces the back stack and opens its start destination, so
        // expirado_fragment becomes the only screen.
        nav.graph = nav.navInflater.inflate(R.navigation.main_nav_graph).apply {
            setStartDestination(R.id.expirado_fragment)
        }
    }

    private fun abreTelaSemInternet() {
        try {
            // navigate throws when the destination can't be reached from the current one; the
            // exception is printed and swallowed instead of reaching the caller of trata.
            nav.navigate(R.id.sem_internet_fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called before trata; calling it again points the handler at another screen.
     */
    fun init(context: Context, navController: NavController, view: View) {
        this.nav = navController
        this.context = context
        this.view = view
    }

}
