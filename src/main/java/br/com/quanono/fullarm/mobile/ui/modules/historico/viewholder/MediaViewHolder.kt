/*
 * Binds one media tile that shows either a pre-alarm recording or a still image. The two bindView
 * overloads differ in the play overlay's visibility, in which argument of the shared callback is
 * filled, and in how the image URL is obtained. Both end in bindImagem.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemMediaBinding
import br.com.quanono.fullarm.mobile.extension.toImageUrl
import br.com.quanono.fullarm.mobile.modelo.historico.PreAlarme
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

internal class MediaViewHolder(val binding: ListItemMediaBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(preAlarme: PreAlarme, clickListener: ((PreAlarme?, Imagem?) -> Unit)?) {
        with(binding) {
            // The play overlay marks recordings; the image overload hides it explicitly so a
            // recycled tile does not keep it.
            with(listItemMediaPlay) {
                visibility = View.VISIBLE
            }

            root.setOnClickListener {
                // The image argument is always null here and the pre-alarm argument is null in the
                // other overload, so callers tell the media kinds apart by which one is set.
                clickListener?.invoke(preAlarme, null)
            }
        }

        bindImagem(preAlarme.thumb)
    }

    fun bindView(imagem: Imagem, clickListener: ((PreAlarme?, Imagem?) -> Unit)?) {
        with(binding) {
            with(listItemMediaPlay) {
                visibility = View.GONE
            }

            root.setOnClickListener {
                clickListener?.invoke(null, imagem)
            }
        }

        // The URL is built from the file name and its versao.
        bindImagem(imagem.nome.toImageUrl(imagem.versao))
    }

    private fun bindImagem(url: String) {
        try {
            with(binding.listItemMediaImageView) {
                GlideUtil.loadImage(context, url, this)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
