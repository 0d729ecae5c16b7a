/*
 * Shows a transparent activity for an app widget that asks the user to confirm running a shortcut,
 * then runs it through the web client. onCreate reads the widget id from the intent and then
 * resolves the shortcut id, description and system description from stored widget data, falling
 * back to intent extras; these fields must be set before the dialog is built. A shortcut id of -1
 * shows an invalid-widget alert instead. Confirming launches a main-thread coroutine that checks
 * for a stored access token, calls the server, vibrates, toasts a status message and logs an
 * analytics event.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.WindowManager
import android.widget.Toast

import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.ShortcutWebClient
import br.com.quanono.fullarm.mobile.extension.showConfirmDialog
import br.com.quanono.fullarm.mobile.extension.vibrarCelular
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Alert
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.ResolveMessageStatusCode
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

class ConfirmShortcutWidgetExecutionActivity : Activity() {
    /**
     * Stays 0 until onCreate reads the extra "KEY_ID" (default -1); the three loaders read storage
     * under this id, so it must be assigned before they run.
     */
    private var widgetId: Int = 0
    private var dataManager: GerenciadorDadosWidget = GerenciadorDadosWidget()
    private val analytics: AnalyticsEvents by inject()
    private var alert: Alert = Alert(this)
    private var resolveMessageStatusCode: ResolveMessageStatusCode = ResolveMessageStatusCode()

    private val shortcutWebClient: ShortcutWebClient by inject()

    private var shortcutId: Int? = null
    private var shortcutDesc: String? = null
    private var descSystem: String? = null

    /**
     * SupervisorJob lets one launched coroutine fail without cancelling the others, and the scope
     * runs on the main thread, so the confirm work starts there.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope =  CoroutineScope(Dispatchers.Main + job)

    private var translator: Tradutor? = Tradutor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty)

        LocalHelper.onAttach(this)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        widgetId = intent.getIntExtra("KEY_ID", -1)
        shortcutId = getShortcutId()
        shortcutDesc = getShortcutDesc()
        descSystem = getDescSystem()

        // Any id other than -1 proceeds to the dialog; -1 is the fallback when neither storage nor
        // the intent gave an id.
        if(shortcutId == null || shortcutId != -1) {
            continuaEvento()
        } else {
            userNotSync()
        }
    }

    private fun getDescSystem(): String? {
        val descSystemCarregada = dataManager.carregarDados(baseContext,widgetId, "desc_system")
        // A stored "ic_error" is treated as missing and replaced by the extra "desc_system", which
        // may be null; null selects the shorter message in displayDialog.
        return if(descSystemCarregada == "ic_error") intent.getStringExtra("desc_system") else descSystemCarregada
    }

    private fun getShortcutDesc(): String? {
        val resultado = dataManager.carregarDados(baseContext,widgetId, "descricao")
        return if (resultado == "ic_error") intent.getStringExtra("atalho_desc") else resultado
    }

    private fun getShortcutId(): Int {
        val shortcutIdFromSharedPreferences = GerenciadorDadosWidget().carregarDados(this, widgetId, "atalho_individual_id")
        // A stored value that is not a valid integer, "ic_error" included, falls back to the extra
        // "atalho_id" and then to -1; a stored "42" gives 42.
        return shortcutIdFromSharedPreferences.toIntOrNull() ?: intent.getIntExtra("atalho_id", -1)
    }

    private fun continuaEvento() {
        displayDialog()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun displayDialog() {
        val context = this
        val cw = ContextThemeWrapper(context, R.style.AppTheme)

        // With a system description, the two-argument string is used and both parts are styled;
        // otherwise only the shortcut description is styled.
        val message = if (descSystem != null) {
            SpannableStringBuilder(getString(R.string.confirm_execute_shortcut_body_with_system_desc, shortcutDesc, descSystem))
            .apply {
                setSpanForShortcutDesc(this)
                setSpanForSystemDesc(this)
            }
        } else SpannableStringBuilder(getString(R.string.confirm_execute_shortcut_body, shortcutDesc))
        .apply {
            setSpanForShortcutDesc(this)
        }

        // The dismiss listener on the returned object also finishes the activity, so the dialog
        // closing by any path ends the screen.
        this@ConfirmShortcutWidgetExecutionActivity.showConfirmDialog(
            title = getString(R.string.confirm_execute_shortcut_title),
            message = message,
            positiveButtonText = getString(R.string.executar),
            negativeButtonText = getString(R.string.cancelar),
            positiveButtonCallback = {
                scope.launch {
                    // The dialog is closed first, then the request is awaited inside the
                    // coroutine, and only then is the activity finished.
                    it.cancel()
                    executeShortcut(shortcutId ?: -1)
                    finish()
                }
            },
            negativeButtonCallback = {
                it.cancel()
                finish()
            },
            context = cw
        ).setOnDismissListener { finish() }
    }

    private fun setSpanForSystemDesc(spannableStringBuilder: SpannableStringBuilder) {
        // Only the first occurrence is styled: "Casa" found at 13 gives the span 13..17, and an
        // earlier copy inside the shortcut description would be styled instead.
        val indexOfDescSystem = spannableStringBuilder.indexOf(descSystem ?: "")
        val indexOfDescSystemEnd = (spannableStringBuilder.indexOf(descSystem ?: "") + (descSystem?.length ?: 0))
        // The colour span is inclusive at its end, so text inserted right after it takes the
        // colour, while the bold span does not grow.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLACK), indexOfDescSystem, indexOfDescSystemEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), indexOfDescSystem, indexOfDescSystemEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setSpanForShortcutDesc(spannableStringBuilder: SpannableStringBuilder) {
        val shortcutSpan = ":"
        // The shortcut description follows the first ":" of the message
        val firstIndex = spannableStringBuilder.toString().indexOf(shortcutSpan, 0)
        // The end skips the ":" plus one more character. A ":" at 10 and a 4-letter description
        // give start 11 and end 16, covering the character after the colon and four more.
        val firstIndexPlusDesc = (firstIndex + shortcutSpan.length + 1) + (shortcutDesc?.length ?: 0)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.BLACK), firstIndex + 1, firstIndexPlusDesc, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), firstIndex + 1, firstIndexPlusDesc, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

    }

    suspend fun executeShortcut(shortcutId: Int) {
        val repository = PreferencesRepository(this@ConfirmShortcutWidgetExecutionActivity)
        val token = repository.token.accessToken
        // Without a stored access token no request is sent, and only a translated toast appears,
        // with no vibration or analytics event.
        if (token == null) withoutToken()
        else {
            val response = shortcutWebClient.executeShortcut(shortcutId)
            val success = response.status == RespostaWebClient2.Status.SUCCESS
            // The toast text comes from this status, and the analytics event records the id
            // together with whether the status equalled SUCCESS.
            showInfo(response.status!!)
            analytics.widgetShortcutEvent(shortcutId, success)
        }
    }

    private suspend fun showInfo(statusCode: RespostaWebClient2.Status) {
        vibrarCelular()
        val message = resolveMessageStatusCode.resolveExecucao(this@ConfirmShortcutWidgetExecutionActivity, statusCode)
        // The toast is posted on the main dispatcher whatever thread the caller is on.
        withContext(Dispatchers.Main) {
            Toast.makeText(this@ConfirmShortcutWidgetExecutionActivity, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun withoutToken() {
        // The text is looked up under "sem_token" in the language stored as "USER_IDIOMA".
        Toast.makeText(this@ConfirmShortcutWidgetExecutionActivity, translator?.traduzir("sem_token", dataManager.getData(this@ConfirmShortcutWidgetExecutionActivity,"USER_IDIOMA")), Toast.LENGTH_LONG).show()
    }

    private fun userNotSync(){
        // Shown instead of the dialog when no shortcut id was found; it builds a fresh translator
        // rather than using the field.
        alert.showAlert(Tradutor(this)
            .traduzir("message_widget_invalido", dataManager.getData(baseContext,"USER_IDIOMA")))
    }
}
