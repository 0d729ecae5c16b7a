/*
 * Lets the user pick one of their systems, then opens ExecuteEmergencyWidgetActivity for the event
 * tied to the widget that launched it. onCreate loads the user's language and sets the translated
 * title, then checks for an access token. If there is a token, it asks UsuarioRepository for the
 * system list and shows it in the RecyclerView. Tapping a row saves the chosen system and starts
 * the emergency screen with no location.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.activity

import android.os.Bundle
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtilImpl
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.repository.UsuarioRepository
import br.com.quanono.fullarm.mobile.ui.adapter.UserSystemListSelectorAdapter
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Alert
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ToastDefault
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

class EntradaAssistidaActivity : AppCompatActivity() {

    private var sistemas : List<Sistema>? = null
    private var recyclerView: RecyclerView? = null
    private var progress: ProgressBar? = null
    private var adapter : UserSystemListSelectorAdapter? = null
    private val toast = ToastDefault()
    private var idioma : String? = null
    private val traduzir = Tradutor(this)
    private var preferencesRepository: PreferencesRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_custom)

        preferencesRepository = PreferencesRepository(this)
        // The adapter takes the preferences repository, so it can only be built after that
        // repository exists.
        adapter = UserSystemListSelectorAdapter(preferencesRepository!!)
        // The language is read once here and reused by every later translated toast and alert.
        idioma = GerenciadorDadosWidget().getData(this.baseContext, "USER_IDIOMA")
        title = traduzir.traduzir("selecione_sistema", idioma)
        configuraTitulo(supportActionBar)

        recyclerView = findViewById(R.id.dialog_custom_listview)
        progress = findViewById(R.id.dialog_custom_progressbar)

        // Without a token the list is never requested; the user sees a toast and the activity
        // closes.
        if (preferencesRepository!!.token.accessToken != null) {
            configuraListView()
        } else {
            toast.show(this.baseContext, traduzir.traduzir("sem_token", idioma))
            finish()
        }
    }

    private fun configuraTitulo(actionBar: ActionBar?) {
        // The span covers the whole title set by onCreate just before, so the translated text is
        // drawn in white.
        actionBar?.let {
            val spannableString = SpannableString(it.title)
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            it.title = spannableString
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun configuraListView() {

        val webClient = UserWebClient(preferencesRepository!!)
        val requestError = RequestErrorUtilImpl(preferencesRepository!!)
        val usuarioRepository = UsuarioRepository(webClient, requestError)

        val sistemasLiveData  = usuarioRepository.consultaSistemas()
        // The observer follows this activity's lifecycle. A null result counts as failure and
        // closes the screen. A non-null list, even an empty one, fills the adapter and hides the
        // progress bar.
        sistemasLiveData.observe(this)
        {
            if(it != null) {
                sistemas = it
                configuraAdapter(it)
                progress?.visibility = View.GONE
            } else {
                toast.show(this.baseContext, traduzir.traduzir("falha_executar_cenario", idioma))
                finish()
            }
        }
    }

    /**
     * The widget id comes from the launching intent's "KEY_ID" extra, or -1 if absent. The value
     * stored under "id" for that widget gives the event type.
     */
    private val onClick : (sistema : Sistema) -> Unit = {

        preferencesRepository?.salvaSistema(it)
        val intent = intent
        val idWidget = intent.getIntExtra("KEY_ID", -1)
        val infoWidget= GerenciadorDadosWidget().carregarDados(this, idWidget, "id")
        try {
            val bundle = Bundle()
            // This path never asks for location, so the next screen is told there is none.
            bundle.putBoolean(RequestLocationPermEmergencyWidgetActivity.TEM_LOCALIZACAO , false)
            // If no data is stored, infoWidget!! throws and the catch shows the invalid-widget
            // alert instead. A non-numeric value becomes -1, so "4" gives 4 and "ic_error" gives
            // -1.
            bundle.putInt("tipo_evento", infoWidget!!.toIntOrNull()?:-1)

            val it = Intent(this, ExecuteEmergencyWidgetActivity::class.java)
            // Clearing the task makes the emergency screen the only one, and finish closes this
            // picker.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.setPackage(packageName)
            it.putExtras(bundle)
            startActivity(it)
            finish()

        } catch (exception : Exception) {
            Alert(this).showAlert(traduzir.traduzir("message_widget_invalido", idioma))
        }
    }

    private fun configuraAdapter(sistemas: List<Sistema>) {

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(this)
            // The list is loaded before the adapter is attached, and the click handler is set
            // afterwards.
            adapter?.updateList(sistemas)
            it.adapter = adapter
            adapter?.clickListener = onClick

        }
    }
}
