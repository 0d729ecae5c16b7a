/*
 * Binds one color swatch, tinting its image view with the color resource resolved from the color
 * string and passing that same string to the click listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaCorBinding

class CorViewHolder(val binding: ItemSelecionaCorBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(cor: String, clickListener: (String) -> Unit) {
        binding.itemSelecionaCorImageView.apply {
            ViewCompat.setBackgroundTintList(
                this,
                ContextCompat.getColorStateList(context, cor.getColorIntRes())
            )
            // The listener gets the color string, not the adapter position.
            setOnClickListener { clickListener.invoke(cor) }
        }
    }
}
