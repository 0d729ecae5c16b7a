/*
 * Drives a RecyclerView, laid out by a StaggeredGridLayoutManager, that mixes header rows with
 * image thumbnails. dados holds both kinds of ImagemResponse. getItemViewType splits them into
 * HEADER and CORPO so that onCreateViewHolder inflates the matching layout and onBindViewHolder
 * can cast each item back. Callers replace the whole contents with atualzaImagens and drop a
 * single image with excluiItem. If clickListener is set, it is passed to each image holder as it
 * binds.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.databinding.ItemHeaderSemanaDataBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemImagensBinding
import br.com.quanono.fullarm.mobile.modelo.imagens.HeaderImagens
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse
import br.com.quanono.fullarm.mobile.ui.modules.imagem.viewholder.ImagensHeaderViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.imagem.viewholder.ImagensViewHolder

class ListaImagensAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dados: MutableList<ImagemResponse> = mutableListOf()
    /**
     * The listener is read at bind time, so setting it only affects rows bound after that point.
     */
    var clickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER) {
            val binding = ItemHeaderSemanaDataBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // This cast holds only when the parent uses a StaggeredGridLayoutManager; isFullSpan
            // makes the header stretch across every column.
            val layoutParams = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            layoutParams.isFullSpan = true
            return ImagensHeaderViewHolder(binding)
        }

        val binding = ListItemImagensBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImagensViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        val item = dados[position]
        // Any item that is not a HeaderImagens gets CORPO, including subtypes other than Imagem.
        return if (item is HeaderImagens) HEADER else CORPO
    }

    override fun getItemCount(): Int = dados.size

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long.
        return dados[position].hashCode()
            .toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImagensViewHolder) {

            val item = dados[position] as? Imagem
            // With a listener, the two-argument bindView receives it; otherwise the one-argument
            // overload is used. Items that are not Imagem are left unbound in both cases.
            clickListener?.let { clickList ->
                item?.let {
                    holder.bindView(it, clickList)
                }
            } ?: run {
                item?.let {
                    holder.bindView(it)
                }
            }

        } else {
            val item = dados[position] as? HeaderImagens
            // A header whose mensagem is null is not bound, so a recycled holder keeps its
            // previous text.
            item?.mensagem?.let {
                if (holder is ImagensHeaderViewHolder) {
                    holder.bindTitulo(it)
                }
            }

        }
    }

    fun atualzaImagens(imagens: List<ImagemResponse>) {
        val count = dados.size
        dados.clear()
        // The removal is announced with the old count before the insert so the item count matches
        // each notification. For example, with 5 old and 3 new items, positions 0–4 are removed
        // and then 0–2 are inserted.
        notifyItemRangeRemoved(0, count)
        dados += imagens
        notifyItemRangeInserted(0, dados.size)
    }

    fun excluiItem(id: Int?) {
        // The loop walks a copy, so calling removeAt on dados does not throw
        // ConcurrentModificationException while iterating.
        dados.toList().forEachIndexed { index, it ->
            val imagem = it as? Imagem
            if (imagem?.id == id) {
                dados.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    companion object {
        /**
         * These values only need to be distinct; onCreateViewHolder gives HEADER rows full span.
         */
        private const val CORPO = 0
        private const val HEADER = 1
    }

}
