/*
 * Handles "UPDATE" broadcasts for the all-shortcuts widget and ignores any other action. It first
 * sends ACTION_LOADING to the widget provider with the received KEY_ID. It then pushes a fresh
 * layout to the provider's widgets. Finally it asks the list's remote factory to reload data for
 * that widget id.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.broadcast

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider

class AllShortcutsUpdaterBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "AllShortcutsUpdaterBroa"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "UPDATE" -> {
                    Log.i(TAG, "onStartCommand")
                    val appWidgetManager = AppWidgetManager.getInstance(context)

                    // Bundle.getInt returns 0 when extras exist but lack KEY_ID, so the id is null
                    // only when the intent carries no extras.
                    val appWidgetId: Int? = intent.extras?.getInt("KEY_ID")
                    sendLoadingBroadcast(context!!, appWidgetId = appWidgetId)

                    val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_todos_atalhos)
                    val thisWidget = ComponentName(context, AllShortcutsAppWidgetProvider::class.java)
                    // Updating by ComponentName applies this layout to every instance of the
                    // provider, not only to appWidgetId.
                    appWidgetManager.updateAppWidget(thisWidget, remoteViews)

                    // Atualiza a ListView do widget através do Remote Factory
                    if (appWidgetId != null) {
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_item_atalho)
                    }
            }
        }
    }

    private fun sendLoadingBroadcast(context: Context, appWidgetId: Int?) {
        Log.i(TAG, "sendLoadingBroadcast: ")
        val broadcast = Intent(context, AllShortcutsAppWidgetProvider::class.java)
        broadcast.putExtra("KEY_ID", appWidgetId)
        broadcast.action = "ACTION_LOADING"
        context.sendBroadcast(broadcast)
    }

}
