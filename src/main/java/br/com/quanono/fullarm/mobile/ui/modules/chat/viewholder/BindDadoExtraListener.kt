package br.com.quanono.fullarm.mobile.ui.modules.chat.viewholder

/**
 * Told by the chat screen how the file behind a message's dado_extra was resolved: the URL to show
 * or play it from, or that it could not be fetched.
 */
interface BindDadoExtraListener {

    /** The file is available at [url]. */
    fun bindView(url: String)

    /** The file could not be fetched. */
    fun erro()
}
