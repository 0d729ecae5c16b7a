package br.com.quanono.fullarm.mobile.modelo

/**
 * Header row (type 1) of the widget setup lists; name is the text it shows, e.g. a system's
 * description.
 */
class HeaderModel(val name: String) : ListItem {
    override fun getItemType(): Int = 1
}
