/*
 * Shows chat messages in a RecyclerView. Messages whose origin id matches the given one use the
 * right-hand layout, and all others use the left-hand one. updateMessages replaces the whole list,
 * sorted by server timestamp. Each row is bound through MensagemViewHolder with the three
 * callbacks, which must be assigned before the first bind.
 */
package br.com.quanono.fullarm.mobile.ui.modules.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagem
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.ui.modules.chat.viewholder.BindDadoExtraListener
import br.com.quanono.fullarm.mobile.ui.modules.chat.viewholder.MensagemViewHolder

class MessagesAdapter(private val idOrigem: Int) :
    RecyclerView.Adapter<MensagemViewHolder>() {

    companion object {
        const val MENSAGEM_ESQUERDA = 1
        const val MENSAGEM_DIREITA = 2
    }

    private val messages = mutableListOf<Mensagem>()
    /**
     * lateinit callbacks: binding a row before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindExtrasData: (Extras, BindDadoExtraListener) -> Unit
    lateinit var showImage: (Imagem) -> Unit
    lateinit var audioIsPlaying: (Player) -> Unit

    init {
        // Stable ids require getItemId to give each message a unique id that doesn't change.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MensagemViewHolder {
        // Any view type other than MENSAGEM_DIREITA falls back to the left-hand layout.
        val view = LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    MENSAGEM_DIREITA -> R.layout.item_chat_direita
                    else -> R.layout.item_chat_esquerda
                }, parent, false
        )

        return MensagemViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with idOrigem 5, a message with id_origem 5 gets MENSAGEM_DIREITA (2), and any
        // other message gets MENSAGEM_ESQUERDA (1).
        return if (messages[position].id_origem == idOrigem) MENSAGEM_DIREITA
        else MENSAGEM_ESQUERDA
    }

    override fun getItemId(position: Int): Long {
        return messages[position].getItemId()
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: MensagemViewHolder, position: Int) {
        holder.bindView(
                messages[position],
                bindExtrasData,
                showImage,
                audioIsPlaying
        )
    }

    fun updateMessages(messages: Collection<Mensagem>) {
        this.messages.clear()
        // Copied into the adapter's own list, so later changes to the caller's collection don't
        // reach it. Equal timestamps keep their incoming order because sortedBy is stable.
        this.messages.addAll(messages.sortedBy { m -> m.timestamp_servidor })
        // Sorting can move or drop rows anywhere, so every row is rebound; stable ids keep the
        // unchanged ones.
        notifyDataSetChanged()
    }
}
