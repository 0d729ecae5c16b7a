/*
 * Binds one pre-alarm item row: it loads the thumbnail with GlideUtil, shows the time parsed from
 * data, and wires the play and download buttons to one shared listener that receives a flag.
 */
package br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemPreAlarmeBinding
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinutoSegundo
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil

class PreAlarmeViewHolder(private val context: Context?, val binding: ListItemPreAlarmeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(preAlarme: PreAlarme, clickListener: ((PreAlarme, Boolean) -> Unit)?) {
        carregaImagem(preAlarme)
        configuraTexto(preAlarme)
        configuraClicks(clickListener, preAlarme)
    }

    private fun carregaImagem(preAlarme: PreAlarme) {
       context?.let {
           GlideUtil.loadImage(
               it,
               preAlarme.thumb,
               binding.listItemPreAlarmeImageView
           )
       }

    }

    /**
     * Text becomes null when data cannot be parsed by toDate.
     */
    private fun configuraTexto(preAlarme: PreAlarme) {
        binding.listItemPreAlarmeTextView.text = preAlarme.data.toDate()?.formataParaHoraMinutoSegundo()
    }

    /**
     * Play sends false and download sends true to the same listener. Both click handlers are set
     * again on every bind, so a recycled row reports its current entry.
     */
    private fun configuraClicks(
        clickListener: ((PreAlarme, Boolean) -> Unit)?,
        preAlarme: PreAlarme
    ) {
        binding.listItemPreAlarmePlay.setOnClickListener {
            clickListener?.invoke(preAlarme, false)
        }

        binding.listItemPreAlarmeBaixar.setOnClickListener {
            clickListener?.invoke(preAlarme, true)
        }
    }
}
