/*
 * Draws a home-screen shortcut widget from values stored per widget id (description, colour and
 * icon), and makes both its icon and its label open ConfirmShortcutWidgetExecutionActivity for
 * that id. Every drawing path ends in configurarWidget, which builds the whole RemoteViews from
 * scratch and pushes it to the widget manager. onUpdate first draws the compact form and then
 * redraws it from the size options, so the current width decides whether the label shows.
 * onDeleted removes the stored data of each removed id.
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
import br.com.quanono.fullarm.mobile.constantes.getBackgroundDrawableColor
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.widgetandroid.activity.ConfirmShortcutWidgetExecutionActivity
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

/**
 * Implementation of App Widget functionality.
 */
class AtalhosAppWidget : AppWidgetProvider() {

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

    /**
     * Runs once per batch of removed widgets; each id's stored data is deleted through the shared
     * gerenciadorDados.
     */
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
        // OPTION_APPWIDGET_MIN_WIDTH is in dp. Widths over 120 show the description label;
        // anything else, including 0 when the key is absent, shows only the icon.
        if (minWidth > 120) {
            configurarWidget(context, appWidgetManager, appWidgetId, true)
        } else {
            configurarWidget(context, appWidgetManager, appWidgetId, false)
        }
    }

    companion object {

        /**
         * One instance in the companion object, shared by every widget of this provider and by
         * both onDeleted and the drawing code.
         */
        var gerenciadorDados = GerenciadorDadosWidget()


        /**
         * Always draws the compact form (extenso false); the wide form comes only through
         * onAppWidgetOptionsChanged.
         */
        fun updateAppWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            configurarWidget(context, appWidgetManager, appWidgetId, false)
        }


        /**
         * Reads the widget's stored fields and sets icon, background, label and click target on a
         * fresh RemoteViews; extenso true makes the label visible and fills it with the
         * description.
         */
        private fun configurarWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            extenso: Boolean
        ) {

            val views = RemoteViews(
                context.packageName,
                R.layout.full_arm_app_widget
            )

            var descricao = gerenciadorDados.carregarDados(
                context, appWidgetId,
                "descricao"
            )

            var atalhoCor = gerenciadorDados.carregarDados(
                context, appWidgetId, "cor"
            )

            val icone = gerenciadorDados.carregarDados(
                context, appWidgetId, "icone"
            )

            // "ic_error" is a sentinel stored as the description: it is replaced by the translated
            // "widget_invalido" text in the user's language, and the colour is forced to "dark".
            if (descricao == "ic_error") {
                descricao = Tradutor(context).traduzir(
                    "widget_invalido", gerenciadorDados.getData(
                        context, "USER_IDIOMA"
                    )
                )
                atalhoCor = "dark"
            }

            // The !! throws NullPointerException when no icon is stored for this widget id, so the
            // widget is not updated.
            views.setImageViewResource(
                R.id.exec_cena,
                getIconDrawableRes(icone!!)
            )

            // RemoteViews can only call view methods by name, so the background drawable is
            // applied through setBackgroundResource.
            views.setInt(
                R.id.exec_cena,
                "setBackgroundResource",
                getBackgroundDrawableColor(atalhoCor)
            )

            if (extenso) {
                views.setViewVisibility(R.id.cena_text, View.VISIBLE)
                views.setTextViewText(R.id.cena_text, descricao)
            } else {
                views.setViewVisibility(R.id.cena_text, View.GONE)
            }


            //Pending intent que irá abrir uma activity do applicativo
            val intent = Intent(
                context,
                ConfirmShortcutWidgetExecutionActivity::class.java
            )
            // The activity reads KEY_ID to know which widget, and so which stored shortcut, was
            // tapped.
            intent.putExtra("KEY_ID", appWidgetId)
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // clears any task the activity already has.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            // The widget id is the request code because intents that differ only in extras match;
            // with one shared code, FLAG_UPDATE_CURRENT would make all widgets carry the last
            // KEY_ID. FLAG_IMMUTABLE exists from API 23 (M).
            val pendingParaExibirActivity = PendingIntent.getActivity(
                context, appWidgetId, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The same PendingIntent is attached to both the icon and the label, so a tap on
            // either opens the same activity.
            with(views) {
                setOnClickPendingIntent(
                    R.id.cena_text,
                    pendingParaExibirActivity
                )
                setOnClickPendingIntent(
                    R.id.exec_cena,
                    pendingParaExibirActivity
                )
            }

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
