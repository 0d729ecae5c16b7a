/*
 * Binds one image row: it builds the image URL from the name and version, loads it through
 * GlideUtil, and forwards taps to an optional callback.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.viewholder

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ListItemImagensBinding
import br.com.quanono.fullarm.mobile.extension.toImageUrl
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

class ImagensViewHolder(val binding: ListItemImagensBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(imagem: Imagem, clickListener: ((Int) -> Unit)? = null) {
        val url = imagem.nome.toImageUrl(imagem.versao)
        GlideUtil.carregaImagemDrawableComPlaceHolder(itemView.context, url, binding.listItemImagensImageView, R.drawable.fundo_preto)

        binding.listItemImagensImageView.setOnClickListener {
            // The position is read at tap time, not bind time, so it stays current after items
            // move. It can be NO_POSITION when the holder is unbound.
            clickListener?.invoke(absoluteAdapterPosition)
        }
    }
}
