/*
 * Supplies the rows of the shortcut list widget. On each onDataSetChanged it broadcasts
 * ACTION_LOADING to the provider, blocks while the user's shortcuts are fetched, broadcasts the
 * outcome, and keeps only the active entries in shortcuts. getCount, getViewAt and getItemId all
 * read that list by position, so they depend on onDataSetChanged having filled it on this same
 * instance. Every row reuses one RemoteViews, filled with the shortcut's texts, a tinted icon and
 * a fill-in intent whose extras complete the provider's click template.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.remoteviewfactory

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.ShortcutWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider.Companion.ACTION_LOADING
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider.Companion.ACTION_NOT_LOADING
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider.Companion.ACTION_REQUEST_ERROR
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.random.Random

class AllShortcutsRemoteFactory(
    val context: Context,
    private val appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory, KoinComponent {


    companion object {
        private const val TAG = "AllShortcutsRemoteFactory"
    }

    /**
     * Shared by all rows. getViewAt overwrites every view property it sets, and clears the icon
     * and tint when a shortcut has none, so no value carries over from the previous row.
     */
    private val mShortcutsRemoteViews: RemoteViews by lazy {
        RemoteViews(
            context.packageName,
            R.layout.simple_item_widget_atalho
        )
    }

    /**
     * Holds only entries whose ativo is true. Null or false entries are dropped.
     */
    val shortcuts: MutableList<AtalhoLogin> = mutableListOf()

    private val shortcutsWebClient: ShortcutWebClient by inject()

    override fun onCreate() {
        Log.i(TAG, "onCreate")
    }

    private suspend fun loadShortcuts() {
        val freshShortcuts: RespostaWebClient2<List<AtalhoLogin>> =
            shortcutsWebClient.getShortcutByUserLogin()
        // The outcome broadcasts go out before the list is replaced. When data is null, the list
        // ends up empty.
        handleResponse(freshShortcuts)
        shortcuts.clear()
        freshShortcuts.data?.let { atalhos ->
            atalhos.forEach { atalhoAPI ->
                if (atalhoAPI.ativo == true) {
                    shortcuts.add(atalhoAPI)
                }
            }
        }
    }

    private fun handleResponse(
        resposta: RespostaWebClient2<out List<AtalhoLogin>>
    ) {
        // One intent is reused for several broadcasts. NOT_LOADING is always sent first, and then
        // the action is overwritten for the outcome. For example, UNAUTHORIZED sends NOT_LOADING
        // followed by ACTION_NO_PERMISSION. SUCCESS with null or non-empty data sends only
        // NOT_LOADING.
        val intent = Intent(context, AllShortcutsAppWidgetProvider::class.java)
        intent.putExtra("KEY_ID", appWidgetId)
        sendLoadingBroadcast(false, intent)
        when (resposta.status) {
            RespostaWebClient2.Status.UNAUTHORIZED -> {
                intent.setAction("ACTION_NO_PERMISSION")
                context.sendBroadcast(intent)
            }
            RespostaWebClient2.Status.SUCCESS -> {
                if (resposta.data?.isEmpty() == true) {
                    intent.setAction("ACTION_NO_SHORTCUT")
                    // The provider reads KEY_ID first, so this standard id extra only matters if
                    // KEY_ID is missing.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    context.sendBroadcast(intent)
                }
            }
            else -> {
                intent.setAction(ACTION_REQUEST_ERROR)
                context.sendBroadcast(intent)
            }
        }
    }

    override fun onDataSetChanged() {
        Log.i(TAG, "onDataSetChanged")
        val intent = Intent(context, AllShortcutsAppWidgetProvider::class.java)
        intent.putExtra("KEY_ID", appWidgetId)
        sendLoadingBroadcast(true, intent)
        // runBlocking holds this call until the fetch and its broadcasts finish. The host
        // therefore reads getCount only after shortcuts has been rebuilt.
        runBlocking {
            loadShortcuts()
        }
    }

    private fun sendLoadingBroadcast(
        loading: Boolean,
        intent: Intent
    ) {
        if (loading) {
            intent.setAction(ACTION_LOADING)
        } else {
            intent.setAction(ACTION_NOT_LOADING)
        }
        context.sendBroadcast(intent)
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int = shortcuts.size

    override fun getViewAt(position: Int): RemoteViews {

        // The host asks only for positions from 0 to getCount() - 1.
        val atalho = shortcuts[position]
        mShortcutsRemoteViews.run {
            setTextViewText(R.id.widget_sistema_textView, atalho.desc_sistema)
            setTextColor(
                R.id.widget_sistema_textView,
                ContextCompat.getColor(context, R.color.cinzaClaro)
            )
            setTextViewText(R.id.widget_atalho_textView, atalho.descricao)
            val icone = atalho.icone
            if (icone != null) {
                setImageViewResource(
                    R.id.widget_atalho_imageButton,
                    getIconDrawableRes(icone)
                )
                setInt(
                    R.id.widget_atalho_imageButton,
                    "setColorFilter",
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            getColorIntRes(atalho.cor)
                        )
                    ).color
                )
            } else {
                // Resource 0 and a zero filter clear the previous row's image and tint.
                setImageViewResource(R.id.widget_atalho_imageButton, 0)
                setInt(R.id.widget_atalho_imageButton, "setColorFilter", 0)
            }
        }
        val shortcutExtras = Bundle()
        // A null id is sent as -1. These extras are merged into the template intent that opens the
        // confirmation activity.
        shortcutExtras.putInt("atalho_id", atalho.id ?: -1)
        shortcutExtras.putString("atalho_desc", atalho.descricao)
        shortcutExtras.putString("desc_system", atalho.desc_sistema)
        val fillIntent = Intent()
        fillIntent.putExtras(shortcutExtras)
        mShortcutsRemoteViews.setOnClickFillInIntent(R.id.item_widget_atalhos, fillIntent)
        return mShortcutsRemoteViews
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long {
        // A shortcut without an id gets a random id. hasStableIds returns false, so the host does
        // not rely on these ids across refreshes.
        return shortcuts[position].id?.toLong() ?: Random.nextLong()
    }

    override fun hasStableIds(): Boolean = false

}
