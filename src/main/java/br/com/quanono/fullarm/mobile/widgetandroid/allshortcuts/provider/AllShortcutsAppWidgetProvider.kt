/*
 * Drives a home-screen widget that lists shortcuts. Each update builds a fresh RemoteViews from
 * the widget layout and sets its title, the loading or empty-message state, a remote list adapter
 * backed by AllShortcutsService, a click template that opens
 * ConfirmShortcutWidgetExecutionActivity, and a refresh button that broadcasts to
 * AllShortcutsUpdaterBroadcastReceiver. State changes arrive as broadcasts, and the action of each
 * one selects the flags passed to updateAppWidget. The widget id travels in the "KEY_ID" extra. No
 * state is kept between calls: every update rebuilds the whole view set and pushes it through
 * AppWidgetManager.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.widgetandroid.activity.ConfirmShortcutWidgetExecutionActivity
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.service.AllShortcutsService
import br.com.quanono.fullarm.mobile.widgetandroid.broadcast.AllShortcutsUpdaterBroadcastReceiver

class AllShortcutsAppWidgetProvider : AppWidgetProvider() {

    companion object {
        private const val TAG = "AllShortcutsProvider"
        /**
         * Action strings shared with the list factory, which broadcasts LOADING, NOT_LOADING and
         * REQUEST_ERROR back to this provider. UPDATE tags the refresh-button broadcast sent to
         * the updater receiver.
         */
        const val ACTION_UPDATE = "UPDATE"
        const val ACTION_LOADING = "ACTION_LOADING"
        const val ACTION_NOT_LOADING = "ACTION_NOT_LOADING"
        const val ACTION_REQUEST_ERROR = "ACTION_REQUEST_ERROR"
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.i(TAG, "onUpdate: ")
        LocalHelper.onAttach(context)
        // Each id is rebuilt with the default flags, so the list is shown with the plain empty
        // message. Its current options are then passed to onAppWidgetOptionsChanged, which only
        // logs them.
        appWidgetIds.forEach { appWidgetId ->
            updateAppWidget(context, appWidgetManager, appWidgetId)
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
            options?.let { bundle ->
                onAppWidgetOptionsChanged(
                    context, appWidgetManager,
                    appWidgetId, bundle
                )
            }
        }

    }

    /**
     * At most one state wins. If loading is true, configureRemoteViews ignores the other two
     * flags. AppWidgetManager.updateAppWidget replaces the whole view set, so the adapter and both
     * click handlers must be configured again on every call, or the pushed views would lose them.
     */
    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        loading: Boolean = false,
        noPermission: Boolean = false,
        requestError: Boolean = false
    ) {
        LocalHelper.onAttach(context)
        val views = RemoteViews(
            context.packageName,
            R.layout.app_widget_todos_atalhos
        )
        configureTitle(context, views)
        configureRemoteViews(context, views, loading, noPermission, requestError)
        configureAdapter(context, views, appWidgetId)
        configureClickShortcutTemplate(context, views, appWidgetId)
        configureClickRefresh(context, views, appWidgetId)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun configureRemoteViews(
        context: Context,
        views: RemoteViews,
        loading: Boolean,
        noPermission: Boolean,
        requestError: Boolean
    ) {
        // While loading, only the progress bar is visible. The list and its empty text are both
        // hidden.
        if (loading) {
            views.setViewVisibility(R.id.widgetProgressBar, View.VISIBLE)
            views.setViewVisibility(R.id.list_item_atalho, View.GONE)
            views.setViewVisibility(R.id.widget_atalhos_sem_atalhos, View.GONE)
        } else {
            views.setViewVisibility(R.id.widgetProgressBar, View.GONE)
            views.setViewVisibility(R.id.list_item_atalho, View.VISIBLE)
            // The host shows the empty text view only when the adapter reports zero rows. The
            // branch below decides which reason that text gives. noPermission is checked first, so
            // if both flags are true the invalid-token message is shown.
            views.setEmptyView(R.id.list_item_atalho, R.id.widget_atalhos_sem_atalhos)
            when {
                noPermission -> {
                    views.setTextViewText(
                        R.id.widget_atalhos_sem_atalhos,
                        context.getText(R.string.atalhos_token_invalido)
                    )
                }
                requestError -> {
                    views.setTextViewText(
                        R.id.widget_atalhos_sem_atalhos,
                        context.getText(R.string.falha_encontrar_atalhos)
                    )
                }
                else -> {
                    views.setTextViewText(
                        R.id.widget_atalhos_sem_atalhos,
                        context.getText(R.string.sem_atalhos_disponiveis_widget)
                    )
                }
            }
        }
    }

    private fun configureTitle(
        context: Context,
        remoteViews: RemoteViews
    ) {
        remoteViews.setTextViewText(R.id.widget_atalho_title, context.getString(R.string.atalhos))
    }

    private fun configureClickRefresh(
        context: Context,
        view: RemoteViews,
        appWidgetId: Int
    ) {
        val refreshIntent = Intent(context, AllShortcutsUpdaterBroadcastReceiver::class.java)
        refreshIntent.action = ACTION_UPDATE
        // The data URI is built before the package and the KEY_ID extra are added, so it encodes
        // only the component and the action. Using appWidgetId as the request code gives each
        // widget its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes that intent's extra.
        refreshIntent.data = Uri.parse(refreshIntent.toUri(Intent.URI_INTENT_SCHEME))
        refreshIntent.putExtra("KEY_ID", appWidgetId)
        refreshIntent.setPackage(context.packageName);
        // Immutable on S and later, because nothing needs to fill this broadcast in.
        val pendingIntent = PendingIntent.getBroadcast(context, appWidgetId,
            refreshIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.widget_atalho_refresh, pendingIntent);
    }


    private fun configureClickShortcutTemplate(
        context: Context,
        view: RemoteViews,
        appId: Int
    ) {
        // Mutable on S and later, because each list row supplies a fill-in intent whose extras
        // must be merged into this template when the row is tapped.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        val atalhoIntent = Intent(
            context,
            ConfirmShortcutWidgetExecutionActivity::class.java
        )
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // NEW_TASK with CLEAR_TASK starts the confirmation activity in a task cleared of any
        // earlier activities.
        atalhoIntent.data = Uri.parse(atalhoIntent.toUri(Intent.URI_INTENT_SCHEME))
        val pendingIntent = PendingIntent.getActivity(
            context,
            appId,
            atalhoIntent,
            pendingIntentFlag
        )
        view.setPendingIntentTemplate(R.id.list_item_atalho, pendingIntent)
    }

    private fun configureAdapter(
        context: Context,
        view: RemoteViews,
        appWidgetId: Int
    ) {

        val intent = Intent(context, AllShortcutsService::class.java)
        intent.putExtra("KEY_ID", appWidgetId)
        // Intents that differ only in extras compare as equal, so a distinct data URI per widget
        // keeps each widget's adapter intent separate. For example, id 5 gives "content:5".
        intent.data = Uri.fromParts("content", appWidgetId.toString(), null)
        view.setRemoteAdapter(R.id.list_item_atalho, intent)
    }

    /**
     * Only logs. No per-widget data is removed here.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Log.i(TAG, "onDeleted: $appWidgetIds")
    }

    /**
     * widgetId is -1 when the intent carries neither id extra. LOADING, NOT_LOADING and
     * REQUEST_ERROR rebuild the widget, call super and return. NO_PERMISSION and NO_SHORTCUT
     * rebuild and return without calling super.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, "onReceive: " + intent?.action)
        if (intent != null) {
            val widgetId = getWidgetId(intent)

            when (intent.action) {
                ACTION_NOT_LOADING -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(context, appWidgetManager, widgetId)
                    }
                    super.onReceive(context, intent)
                    return
                }
                ACTION_REQUEST_ERROR -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(
                            context,
                            appWidgetManager,
                            widgetId,
                            requestError = true
                        )
                    }
                    super.onReceive(context, intent)
                    return
                }
                ACTION_LOADING -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(context, appWidgetManager, widgetId, loading = true)
                    }
                    super.onReceive(context, intent)
                    return
                }
                "ACTION_NO_PERMISSION" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(
                            context,
                            appWidgetManager,
                            widgetId,
                            noPermission = true
                        )
                    }
                    return
                }
                "ACTION_NO_SHORTCUT" -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(context, appWidgetManager, widgetId)
                    }
                    return
                }
                else -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    if (context != null) {
                        updateAppWidget(context, appWidgetManager, widgetId)
                    }
                }
            }
        }
        super.onReceive(context, intent)
    }

    // Falls back to the standard widget id extra when "KEY_ID" is absent
    private fun getWidgetId(intent: Intent): Int {
        // Example: a NO_SHORTCUT broadcast from the factory carries the same id in both extras, so
        // KEY_ID is used. An intent with neither extra yields -1.
        var widgetId: Int = intent.getIntExtra("KEY_ID", -1)
        if (widgetId == -1) {
            widgetId = intent.getIntExtra("appWidgetId", -1)
        }
        return widgetId
    }

    /**
     * Called by onUpdate for every id with that widget's current options. The only action taken is
     * logging.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        Log.i(TAG, "onAppWidgetOptionsChanged: $appWidgetId")
    }

}
