package br.com.quanono.fullarm.mobile.extension

import android.os.Build
import android.widget.PopupMenu

/**
 * Popup menus hide item icons by default; this shows them. Before Android Q there is no public
 * API, so the internal helper is reached by reflection (ignored if that fails).
 */
fun PopupMenu.forcaIcones() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setForceShowIcon(true)
        return
    }
    try {
        val campo = PopupMenu::class.java.getDeclaredField("mPopup")
        campo.isAccessible = true
        val popup = campo.get(this)
        popup.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
            .invoke(popup, true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
