package br.com.quanono.fullarm.mobile.modelo

/**
 * A row of the widget setup lists, which mix headers and items: the adapters inflate a header
 * for type 1 and an item for type 0.
 */
interface ListItem {
    fun getItemType(): Int
}
