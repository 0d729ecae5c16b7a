/*
 * Configuration screen for an app widget that lets the user pick which help-request event the
 * widget will trigger. It starts with a cancelled result, reads the widget id from the launching
 * intent, and needs a stored access token before asking the view model for the user's permissions.
 * The collected permission result is turned into a list of a header plus one entry per enabled
 * event type. Tapping an entry saves that choice under the widget id, returns RESULT_OK with the
 * id, refreshes the widget and closes. A missing token or an error status shows a translated toast
 * and finishes without an OK result, so the host discards the widget.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.activity.setup

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.extension.bloqueiaOrientacao
import br.com.quanono.fullarm.mobile.modelo.HeaderModel
import br.com.quanono.fullarm.mobile.modelo.ListItem
import br.com.quanono.fullarm.mobile.widgetandroid.model.ModelEvento
import br.com.quanono.fullarm.mobile.widgetandroid.model.Permissions
import br.com.quanono.fullarm.mobile.widgetandroid.provider.SolicitacoesAppWidget
import br.com.quanono.fullarm.mobile.widgetandroid.solicitacoes.AdapterEventos
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Alert
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ResolveMessageStatusCode
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ToastDefault
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor
import br.com.quanono.fullarm.mobile.widgetandroid.viewModel.WidgetViewModel
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SolicitacoesAppWidgetConfigureActivity: AppCompatActivity() {
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the intent extra; the click handler saves
     * and updates under whatever value this holds.
     */
    private var mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private var gerenciadorDados = GerenciadorDadosWidget()
    var toast: ToastDefault = ToastDefault()
    var traduzir: Tradutor? = null
    var alert: Alert = Alert(this)
    var recyclerView: RecyclerView? = null
    private var adapterEventos: AdapterEventos? = null
    var token: String? = null
    var data: String? = null
    var message: String? = null
    var idioma: String? = null

    val viewModel by viewModel<WidgetViewModel>()
    val preferencesRepository by lazy { PreferencesRepository(this) }


    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Setting RESULT_CANCELED first means that backing out, or any finish() before a tap,
        // leaves the host with a cancelled result.
        setResult(RESULT_CANCELED)
        setContentView(R.layout.solicitacoes_app_widget_configure)
        bloqueiaOrientacao()
        // Tradutor must exist before setupView runs, because the missing-token branch there
        // dereferences it with !!.
        traduzir = Tradutor(this)
        // The stored language key is passed to every translation lookup on this screen.
        idioma = gerenciadorDados.getData(baseContext, "USER_IDIOMA")
        setupView()
        intent.extras?.let {
            mAppWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // Without a valid widget id there is nothing to configure, so the activity closes right
        // away.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) finish()
    }

    private fun setupView() {
        token = preferencesRepository.token.accessToken
        data = preferencesRepository.token.expirationTime

        // Only the access token is checked. When it is null, the translated "sem_token" message is
        // shown and the activity finishes instead of requesting permissions.
        token?.let { getPermissaoEmergencia() }
            ?: run {
                message = traduzir!!.traduzir("sem_token", idioma)
                toast.show(baseContext, message)
                finish()
            }
    }

    private fun getPermissaoEmergencia() {
        token?.let {
            // The collector is tied to the activity lifecycle, so it stops when the activity is
            // destroyed.
            lifecycleScope.launchWhenCreated {
                viewModel.permissions.collect {
                    // Emissions with no status are skipped rather than treated as errors.
                    if (it.status == null) return@collect

                    if (it.status == RespostaWebClient2.Status.SUCCESS) {
                        // A SUCCESS status with null data builds nothing and leaves the screen
                        // empty.
                        it.data?.let {
                            configuraListaEmergencia(it)
                        }

                    } else {
                        // The status is resolved to a message key, translated and shown. finish()
                        // closes the screen, and cancel() stops this collector so later emissions
                        // are ignored.
                        message = traduzir!!.traduzir(
                            ResolveMessageStatusCode().resolveExecucao(
                                this@SolicitacoesAppWidgetConfigureActivity.applicationContext,
                                it.status
                            ), idioma
                        )
                        toast.show(baseContext, message)
                        finish()
                        cancel()
                    }

                }
            }
            // The request is issued only after the collector is launched, so its result is
            // observed by the code above.
            viewModel.getPermission()
        }
    }

    /**
     * Builds the list with the header first, then the enabled events in a fixed order: emergency
     * "5", fire "3", panic "1", assisted entry "6". For example, if only fire and panic are
     * active, the list is [header, "3", "1"] with size 3.
     */
    internal fun configuraListaEmergencia(permissions: Permissions) {
        val lista = ArrayList<ListItem>()
        val header = HeaderModel(traduzir!!.traduzir("solicitacao_de_ajuda", idioma))
        lista.add(header)

        if (permissions.emergencia_ativo) {
            val modelEvento = ModelEvento(
                "5",
                traduzir!!.traduzir("evento_emergencia", idioma),
                "light",
                "ic_emergencia"
            )
            lista.add(modelEvento)
        }
        if (permissions.incendio_ativo) {
            val modelEvento = ModelEvento(
                "3",
                traduzir!!.traduzir("evento_incendio", idioma),
                "light",
                "ic_incendio"
            )
            lista.add(modelEvento)
        }
        if (permissions.panico_ativo) {
            val modelEvento = ModelEvento(
                "1",
                traduzir!!.traduzir("evento_panico", idioma),
                "light",
                "ic_panic"
            )
            lista.add(modelEvento)
        }
        if (permissions.entrada_assistida_ativo) {
            val modelEvento = ModelEvento(
                "6",
                traduzir!!.traduzir("evento_entrada_assistida", idioma),
                "light",
                "ic_e_s_assitida"
            )
            lista.add(modelEvento)
        }

        // A size of 1 means only the header was added. In that case no list is shown, and the
        // activity stays open with the cancelled result.
        if (lista.size <= 1) {
            Log.e(TAG, "sem eventos disponíveis")
        } else {
            // The RecyclerView is set up on the UI thread.
            runOnUiThread {
                configuraRecyclerView(lista)
            }
        }

    }

    private fun configuraRecyclerView(lista: ArrayList<ListItem>) {
        recyclerView = this.findViewById<View>(R.id.solicitacoes) as RecyclerView
        adapterEventos =
            AdapterEventos(baseContext, lista)
        val layoutManager = LinearLayoutManager(applicationContext)
        recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = adapterEventos
        }
        // The position indexes the same list that was handed to the adapter, header included.
        adapterEventos?.setOnItemClickListener { position ->

            val tipoEvento = (lista[position] as ModelEvento).tipoEvento
            val iconeEvento = (lista[position] as ModelEvento).iconeEvento

            // Maps the event code to its translation key. For example, "3" gives
            // "evento_incendio"; any code not listed gives an empty string.
            val dialog = when (tipoEvento) {
                "1" -> {
                    "evento_panico"
                }
                "3" -> {
                    "evento_incendio"

                }
                "5" -> {
                    "evento_emergencia"

                }
                "6" -> {
                    "evento_entrada_assistida"

                }
                "7" -> {
                    "ronda_demanda"

                }
                "8" -> {
                    "ronda_acompanhamento"

                }
                else -> ""

            }
            // Persists the chosen event under this widget id, with the fixed "light" style and the
            // icon name taken from the tapped item.
            gerenciadorDados.salvar(
                this@SolicitacoesAppWidgetConfigureActivity.baseContext,
                mAppWidgetId,
                tipoEvento,
                dialog,
                "light",
                iconeEvento,
                null,
                false,
                "id"
            )
            val appWidgetManager = AppWidgetManager.getInstance(baseContext)

            // Return RESULT_OK from this activity
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
            // The result is set before the widget is refreshed and the activity finishes, so the
            // host receives RESULT_OK with the id.
            setResult(RESULT_OK, resultValue)


            // Redraws the widget right away from the data just saved.
            SolicitacoesAppWidget.updateAppWidget(baseContext, appWidgetManager, mAppWidgetId)

            finish()
        }
    }

    companion object {
        /**
         * Log tag used when no events are available.
         */
        private const val TAG = "SolicitacoesAppWidgetCo"

    }


}
