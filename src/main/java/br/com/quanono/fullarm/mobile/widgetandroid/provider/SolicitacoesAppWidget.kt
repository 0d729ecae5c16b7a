/*
 * Draws a home-screen request widget for one event type stored per widget id, choosing the icon
 * from the stored event id and showing the stored description after translating it into the user's
 * language. Every drawing path ends in configurarWidget, which rebuilds the RemoteViews and pushes
 * it; onUpdate draws the compact form first and then redraws it from the size options. A tap on
 * the icon or the label opens EntradaAssistidaActivity for event "6" and
 * RequestLocationPermEmergencyWidgetActivity for any other id, passing the widget id as KEY_ID.
 * onDeleted removes each removed widget's stored data.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.widgetandroid.activity.EntradaAssistidaActivity
import br.com.quanono.fullarm.mobile.widgetandroid.activity.RequestLocationPermEmergencyWidgetActivity
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

import kotlin.jvm.JvmStatic

/**
 * Implementation of App Widget functionality.
 */
class SolicitacoesAppWidget : AppWidgetProvider() {
    
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Draws the icon-only form first, so a widget whose manager returns no options still
            // gets a complete layout.
            updateAppWidget(context, appWidgetManager, appWidgetId)

            // Reapply the layout according to the current widget size
            val newOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
            if (newOptions != null) {
                onAppWidgetOptionsChanged(
                    context,
                    appWidgetManager,
                    appWidgetId,
                    newOptions
                )
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // When the user deletes the widget, delete the data associated with it.
        for (appWidgetId in appWidgetIds) {
            gerenciadorDados.deletarDados(context, appWidgetId)
        }
    }

    /**
     * Called by the system on resize and directly by onUpdate; either way it fully redraws the
     * widget.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )

        val minWidth = newOptions
            .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        // OPTION_APPWIDGET_MIN_WIDTH is in dp. Widths over 120 show the translated description;
        // anything else, including 0 when the key is absent, shows only the icon.
        if (minWidth > 120) {
            configurarWidget(context, appWidgetManager, appWidgetId, true)
        } else {
            configurarWidget(context, appWidgetManager, appWidgetId, false)
        }
    }

    companion object {

        /**
         * One instance in the companion object, shared by every widget of this provider, by
         * onDeleted and by the drawing code.
         */
        var gerenciadorDados = GerenciadorDadosWidget()
        
        const val CLICK_EVENT = "eventClick"


        @JvmStatic
        fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            configurarWidget(context, appWidgetManager, appWidgetId, false)
        }

        /**
         * Reads description and event id for the widget, translates the description, picks icon
         * and target activity from the id, and wires the click before pushing the views.
         */
        private fun configurarWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            extenso: Boolean
        ) {

            val views = RemoteViews(
                context.packageName,
                R.layout.solicitacoes_app_widget
            )

            //Configurando texto do widget
            val descricaoEvento = gerenciadorDados.carregarDados(
                context, appWidgetId, "descricao"
            )
            val idioma = gerenciadorDados.getData(context, "USER_IDIOMA")

            val idEvento = gerenciadorDados.carregarDados(
                context, appWidgetId,
                "id"
            )

            val tradutor = Tradutor(context)
            // The stored description is used as the key for translation, not shown as is; a result
            // of "ic_error" is replaced by the translated "widget_invalido" text.
            var descTraduzida = tradutor.traduzir(descricaoEvento, idioma)

            if (descTraduzida == "ic_error") {
                descTraduzida = tradutor.traduzir(
                    "widget_invalido", gerenciadorDados.getData(
                        context, "USER_IDIOMA"
                    )
                )
            }

            // Ids outside 1, 3, 5 and 6, including null, keep this default lifebuoy icon; for
            // example "3" gives ic_fogo and "6" gives ic_olho.
            var icone: Int = R.drawable.ic_boia_salva_vidas
            //1 Boia salva-vidas, 5 Primeiros Socorros
            //3 Fogo
            //6 Entrada Assistida
            when (idEvento) {
                "1" -> icone = R.drawable.ic_boia_salva_vidas
                "3" -> icone = R.drawable.ic_fogo
                "6" -> icone = R.drawable.ic_olho
                "5" -> icone = R.drawable.ic_primeiros_socorros
            }

            views.setImageViewResource(
                R.id.exec_evento,
                icone
            )

            // Every event uses the same circle background, unlike the colour chosen per shortcut
            // in the shortcut widget.
            views.setInt(
                R.id.exec_evento,
                "setBackgroundResource",
                R.drawable.ic_item_circle
            )

            if (extenso) {
                views.setViewVisibility(R.id.evento_text, View.VISIBLE)
                views.setTextViewText(
                    R.id.evento_text,
                    descTraduzida
                )
            } else {
                views.setViewVisibility(R.id.evento_text, View.GONE)
            }

            // The !! throws NullPointerException when no id is stored, after the icon and label
            // have already been set but before anything is pushed.
            val componentClass = classeIdeal(idEvento!!)


            val intent = Intent(context, componentClass)
            // setPackage limits the intent to this application's own package.
            intent.setPackage(context.packageName)
            intent.putExtra("KEY_ID", appWidgetId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // The widget id is the request code because intents that differ only in extras match;
            // with one shared code, FLAG_UPDATE_CURRENT would make all widgets carry the last
            // KEY_ID. FLAG_IMMUTABLE exists from API 23.
            val pendingParaExibirActivity = PendingIntent.getActivity(
                context, appWidgetId, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )


            with(views) {
                setOnClickPendingIntent(
                    R.id.exec_evento, pendingParaExibirActivity
                )
                setOnClickPendingIntent(
                    R.id.evento_text, pendingParaExibirActivity
                )
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Only "6" gets its own activity; "1", "3", "5" and any unknown id all go to
         * RequestLocationPermEmergencyWidgetActivity.
         */
        private fun classeIdeal(idEvento: String): Class<*> = when (idEvento) {
            "6" -> {
                EntradaAssistidaActivity::class.java
            }
            else -> {
                RequestLocationPermEmergencyWidgetActivity::class.java
            }
        }
    }
}
