/*
 * The activity lets the user pick one shortcut for a home-screen widget that is being placed.
 * onCreate sets a cancelled result and calls setupView, which reads the saved token and, when one
 * exists, starts getWidgets. getWidgets fetches shortcut groups on an IO coroutine, populateArrays
 * flattens them into header and shortcut rows in items, and mountTemplate shows them on the UI
 * thread. A click saves the chosen shortcut under the widget id, returns RESULT_OK with that id,
 * redraws the widget and closes the screen.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.activity.setup

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.ShortcutWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.LoginShortcutsSystem
import br.com.quanono.fullarm.mobile.extension.bloqueiaOrientacao
import br.com.quanono.fullarm.mobile.modelo.HeaderModel
import br.com.quanono.fullarm.mobile.modelo.ListItem
import br.com.quanono.fullarm.mobile.widgetandroid.atalhos.WidgetAtalhoAdapter
import br.com.quanono.fullarm.mobile.widgetandroid.atalhos.model.ShortcutWidgetItem
import br.com.quanono.fullarm.mobile.widgetandroid.provider.AtalhosAppWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Alert
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ResolveMessageStatusCode
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ToastDefault
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * The configuration screen for the [AtalhosAppWidget] AppWidget.
 */

class AtalhoWidgetConfigureActivity : Activity(), KoinComponent {

    var recyclerView: RecyclerView? = null
    private var adapterCenarios: WidgetAtalhoAdapter? = null
    private var progressLista: ProgressBar? = null

    /**
     * Stays INVALID_APPWIDGET_ID until it is read from the launching intent's extras; it is later
     * sent back in the result and used as the key for the saved shortcut.
     */
    private var mAppWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    var token: String? = null
    var data: String? = null
    var message: String? = null

    var toast: ToastDefault = ToastDefault()
    var traduzir: Tradutor = Tradutor(this)
    var alert: Alert = Alert(this)
    private var gerenciadorDados: GerenciadorDadosWidget = GerenciadorDadosWidget()

    private val atalhosClient: ShortcutWebClient by inject()

    /**
     * Mixed rows of HeaderModel and ShortcutWidgetItem in server order. They are filled on the IO
     * thread and then handed to the adapter on the UI thread, so adapter positions index straight
     * into this list.
     */
    private var items: ArrayList<ListItem> = arrayListOf()

    /**
     * Kept so onDestroy can cancel the fetch, since its CoroutineScope is not bound to the
     * activity lifecycle.
     */
    private var widgetsJob: Job? = null

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.full_arm_app_widget_configure)
        bloqueiaOrientacao()

        // This runs before the widget id is read, so the fetch can already be started when the
        // missing-id check below finishes the activity; onDestroy then cancels it.
        setupView()

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The CANCELED result set above is what the host receives here, so it drops the widget
            // placement.
            finish()
            return
        }
    }

    override fun onDestroy() {
        widgetsJob?.cancel()
        super.onDestroy()
    }

    private fun setupView() {
        val preferences = PreferencesRepository(this)
        token = preferences.token.accessToken
        data = preferences.token.expirationTime

        progressLista = findViewById(R.id.simpleProgressBar)
        progressLista!!.visibility = View.VISIBLE

        // Only the access token is checked, not the expiration time. Without a token, no request
        // is made: the "sem_token" text, translated into the language saved under USER_IDIOMA, is
        // toasted and the screen closes with the cancelled result.
        if (token != null) {
            getWidgets() // Get and Build Adapter (Values and Icon)
        } else {
            message = traduzir.traduzir("sem_token", gerenciadorDados.getData(baseContext, "USER_IDIOMA"))
            toast.show(baseContext, message)
            finish()
        }
    }

    private fun getWidgets() {
        // Runs on the IO dispatcher, so every view or finish call that must touch the UI is posted
        // through runOnUiThread.
        widgetsJob = CoroutineScope(Dispatchers.IO).launch {
            val result = atalhosClient.getLoginShortcutsNotOrderingWithSystemHeader()
            try {
                // There are three outcomes. SUCCESS fills and renders the list. An Error result
                // has its status mapped to a message key by ResolveMessageStatusCode and then
                // translated. Any other status shows the generic failure alert.
                if (result.status == RespostaWebClient2.Status.SUCCESS) {
                    populateArrays(result.data)
                    mountTemplate()
                } else if (result is RespostaWebClient2.Error) {
                    val resolve = ResolveMessageStatusCode()
                    val chave = resolve.resolveExecucao(applicationContext, result.status)
                    message = traduzir.traduzir(chave, gerenciadorDados.getData(baseContext, "USER_IDIOMA"))

                    // The toast and finish are posted to the main thread because this code is
                    // still on the IO coroutine.
                    runOnUiThread {
                        toast.show(baseContext, message)
                        finish()
                    }
                } else {
                    showError()
                    finish()
                }
            } catch (e: Throwable) {
                // A throwable raised while handling the result shows the generic alert, but the
                // screen stays open.
                showError()
            }
        }
    }

    private fun showError() {
        runOnUiThread {
            // The spinner is hidden before the alert, so the alert is not shown over a loading
            // state.
            progressLista!!.visibility = View.GONE
            val msg: String =
                traduzir.traduzir("falha_buscar_cenarios", gerenciadorDados.getData(baseContext, "USER_IDIOMA"))
            alert.showAlert(msg)
        }
    }

    private fun populateArrays(atalhos: List<LoginShortcutsSystem>?) {
        // A null or empty response leaves items empty, so mountTemplate then shows the
        // "sem_cenarios" alert.
        if (atalhos.isNullOrEmpty()) return

        // For example, system "A" with two shortcuts and system "B" with none give [Header A,
        // item, item, Header B]. A header is added even when a system has no shortcuts, and a null
        // description becomes an empty header.
        atalhos.forEach {
            // header por modulo
            items.add(HeaderModel(it.systemDescription?: ""))
            it.shortcuts?.forEach { itAtalho ->
                items.add(
                    ShortcutWidgetItem(
                        itAtalho.id.toString(),
                        itAtalho.description,
                        itAtalho.icon,
                        itAtalho.color,
                        it.systemDescription
                    )
                )
            }
        }

    }

    private fun mountTemplate() {
        runOnUiThread {
            // With no rows, the progress bar stays visible, because only buildReclerView hides it,
            // and an alert is shown instead of the list.
            if (items.isEmpty()) {
                message = traduzir.traduzir("sem_cenarios", gerenciadorDados.getData(baseContext, "USER_IDIOMA"))
                alert.showAlert(message)
            } else
                buildReclerView()
        }
    }

    private fun buildReclerView() {
        progressLista!!.visibility = View.GONE

        recyclerView = findViewById(R.id.rvItems)
        recyclerView!!.setHasFixedSize(true)

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)

        recyclerView!!.layoutManager = layoutManager

        adapterCenarios = WidgetAtalhoAdapter(
            baseContext,
            items
        )

        recyclerView!!.adapter = adapterCenarios
        // The steps run in order: the shortcut is stored under the widget id, RESULT_OK is set
        // with that same id, the widget is redrawn, and only then does the activity finish.
        adapterCenarios!!.setOnItemClickListener { position ->
            salvaDadosWidgetAtalho(position)

            val appWidgetManager = AppWidgetManager.getInstance(baseContext)

            // Make sure we pass back the original appWidgetId
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
            setResult(RESULT_OK, resultValue)

            // The host does not trigger the first update after a configuration activity, so the
            // widget is drawn here after its data has been saved.
            AtalhosAppWidget.updateAppWidget(baseContext, appWidgetManager, mAppWidgetId)

            finish()
        }
    }

    private fun salvaDadosWidgetAtalho(position: Int) {
        // The position must point at a ShortcutWidgetItem row; a HeaderModel row would fail this
        // cast.
        val idCenario: String? = (items[position] as ShortcutWidgetItem).id
        val descCenario: String? = (items[position] as ShortcutWidgetItem).description
        val colorCenario: String? = (items[position] as ShortcutWidgetItem).shortcutColor
        val iconCenario: String? = (items[position] as ShortcutWidgetItem).icon
        val descSystem = (items[position] as ShortcutWidgetItem).descSystem

        // The data is saved per widget id, with the fixed flag false and the key name
        // "atalho_individual_id" passed as given.
        gerenciadorDados.salvar(
            baseContext,
            mAppWidgetId,
            idCenario,
            descCenario,
            colorCenario,
            iconCenario,
            descSystem,
            false,
            "atalho_individual_id"
        )
    }

    companion object {
        private const val TAG = "AtalhoWidgetConfigureActivity"
    }
}
