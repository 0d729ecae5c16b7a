package br.com.quanono.fullarm.mobile.ui.modules.historico.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemMediaBinding
import br.com.quanono.fullarm.mobile.modelo.historico.PreAlarme
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder.MediaViewHolder

/**
 * Grid of an event's media on the event detail screen: its pre-alarm clips first, then its images.
 * A tap reports the clip or the image, the other argument being null.
 */
internal class MediaAdapter(
    private val imagens: List<Imagem>,
    private val preAlarmes: List<PreAlarme>
) : RecyclerView.Adapter<MediaViewHolder>() {

    private var clickListener: ((PreAlarme?, Imagem?) -> Unit)? = null

    fun setClickListener(listener: (PreAlarme?, Imagem?) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(ListItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = preAlarmes.size + imagens.size

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        if (position < preAlarmes.size) {
            holder.bindView(preAlarmes[position], clickListener)
        } else {
            holder.bindView(imagens[position - preAlarmes.size], clickListener)
        }
    }
}
