/*
 * Binds one icon name to an item. getIconDrawableRes maps the name to a drawable that the item's
 * image shows, and a click on the image returns the name to the listener. Rebinding replaces both
 * the image and the listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaIconeBinding

class IconeViewHolder(
    val binding: ItemSelecionaIconeBinding
) : RecyclerView.ViewHolder(binding.root){

    fun bindView(icone: String, clickListener: ((icone: String) -> Unit)) {
        val imageView = binding.itemSelecionaIconeImageView
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, getIconDrawableRes(icone)))
        imageView.setOnClickListener { clickListener(icone) }
    }
}
