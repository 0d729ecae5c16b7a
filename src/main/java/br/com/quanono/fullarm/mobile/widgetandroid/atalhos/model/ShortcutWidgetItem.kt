/*
 * Holds one widget shortcut's display data as a list item whose fields are all nullable strings.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.atalhos.model

import br.com.quanono.fullarm.mobile.modelo.ListItem

data class ShortcutWidgetItem(
        var id: String? = null,
        var description: String? = null,
        var icon: String? = null,
        var shortcutColor: String? = null,
        val descSystem: String? = "") : ListItem {
    /**
     * Every instance reports item type 0.
     */
    override fun getItemType(): Int {
        return 0
    }
}
