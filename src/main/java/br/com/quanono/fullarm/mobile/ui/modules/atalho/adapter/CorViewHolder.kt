/*
 * Binds one color name to a swatch item. getColorIntRes maps the name to a color resource that
 * becomes the image's background tint, and a click on the image returns that same name to the
 * listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaCorBinding

class CorViewHolder(
    val binding: ItemSelecionaCorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(cor: String, clickListener: ((cor: String) -> Unit)) {
        val imageView = binding.itemSelecionaCorImageView
        ViewCompat.setBackgroundTintList(imageView, ContextCompat.getColorStateList(imageView.context, getColorIntRes(cor)))
        imageView.setOnClickListener { clickListener(cor) }
    }
}
