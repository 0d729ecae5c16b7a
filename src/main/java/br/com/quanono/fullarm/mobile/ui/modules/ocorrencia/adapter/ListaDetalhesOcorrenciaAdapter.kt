/*
 * Feeds a RecyclerView with the detail entries of an occurrence. Each row inflates
 * ItemDetalheOcorrenciaBinding, and DetalheOcorrenciaViewHolder.bindView fills it with the entry
 * at that position. Callers replace the whole content through atualizarLista, and detaching the
 * adapter releases the shared Player.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.databinding.ItemDetalheOcorrenciaBinding
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesOcorrencia
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewholder.DetalheOcorrenciaViewHolder

class ListaDetalhesOcorrenciaAdapter :
    RecyclerView.Adapter<DetalheOcorrenciaViewHolder>(){

    private val listaOcorrencia : MutableList<DetalhesOcorrencia> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalheOcorrenciaViewHolder {
        val binding = ItemDetalheOcorrenciaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DetalheOcorrenciaViewHolder(binding)
    }

    override fun getItemCount() = listaOcorrencia.size

    override fun onBindViewHolder(holder: DetalheOcorrenciaViewHolder, position: Int) {
        holder.bindView(listaOcorrencia[position])
    }

    fun atualizarLista(novaLista: List<DetalhesOcorrencia>) {

        // The removal is announced with the old size before clearing, and the insert uses the new
        // size. With 3 old and 5 new entries, this reports positions 0..2 removed and 0..4
        // inserted.
        notifyItemRangeRemoved(0, listaOcorrencia.size)
        listaOcorrencia.clear()
        listaOcorrencia.addAll(novaLista)
        notifyItemRangeInserted(0, novaLista.size)

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Nothing is released when the builder holds no player.
        Player.PlayerBuilder.getInstance.player?.release()
    }

}
