/*
 * Fills a list row for a CameraDguard by loading its thumbnail, with a not-found placeholder, and
 * setting its description. Taps anywhere on the row send the holder's adapter position to the
 * callback passed at bind time.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.viewholder

import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ListItemDguardBinding
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

class DguardViewHolder(val binding: ListItemDguardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(camera: CameraDguard, itemClick: (Int) -> Unit) {
        binding.itemDguardImageView.let {
            GlideUtil.carregaImagemDrawableComPlaceHolder(
                binding.itemDguardImageView.context,
                camera.thumb,
                binding.itemDguardImageView,
                R.drawable.imagem_nao_encontrada
            )
        }
        binding.itemDguardDescricao.text = camera.descricao
        // Each bind replaces the row listener, so a recycled row reports its current position and
        // the newest callback.
        itemView.setOnClickListener {
            itemClick(adapterPosition)
        }
    }
}
