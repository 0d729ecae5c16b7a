package br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.service

import android.content.Intent
import android.util.Log
import android.widget.RemoteViewsService
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.remoteviewfactory.AllShortcutsRemoteFactory

class AllShortcutsService : RemoteViewsService() {

    companion object {
        private const val TAG = "AllShortcutsService"

        const val ACTION_NO_PERMISSION = "ACTION_NO_PERMISSION"
        const val ACTION_NO_SHORTCUT = "ACTION_NO_SHORTCUT"
    }

    /**
     * Quando algum Service se conecta ao [AllShortcutsService], esta função é chamada, para que
     * possa ser criado um [RemoteViewsFactory] com o contexto e uma intenção especificas para esta
     * conexão. Os dados a serem passados na Intenção são os seguintes:
     *
     * - KEY_ID: Identificação do widget
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        Log.i(TAG, "onGetViewFactory")

        // -1 means no widget id only when the intent or its extras are null; a bundle without
        // KEY_ID gives 0, since getInt defaults to 0.
        var idKey = -1
        intent?.extras?.let {
            idKey = it.getInt("KEY_ID")
        }
        return AllShortcutsRemoteFactory(applicationContext, idKey)
    }
}
