/*
 * Shows the occurrence list in a RecyclerView. Each row inflates ItemOcorrenciaBinding, and
 * OcorrenciaViewHolder binds the Ocorrencia at that position. The backing list is private and is
 * only replaced whole, through atualizaLista.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.databinding.ItemOcorrenciaBinding
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewholder.OcorrenciaViewHolder

class ListaOcorrenciaAdapter : RecyclerView.Adapter<OcorrenciaViewHolder>() {
    private val listaDeOcorrencia = mutableListOf<Ocorrencia>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OcorrenciaViewHolder {

        val binding = ItemOcorrenciaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OcorrenciaViewHolder(binding)
    }

    override fun getItemCount() = listaDeOcorrencia.size

    override fun onBindViewHolder(holder: OcorrenciaViewHolder, posicao: Int) {
        val ocorrencia = listaDeOcorrencia[posicao]
        holder.bindView(ocorrencia)
    }

    fun atualizaLista(novaListaDeOcorrencia: List<Ocorrencia>) {
        // itemCount reads the backing list, so here it gives the old size and after addAll the new
        // one. Replacing 4 items with 2 reports positions 0..3 removed, then 0..1 inserted.
        notifyItemRangeRemoved(0, itemCount)
        listaDeOcorrencia.clear()
        listaDeOcorrencia.addAll(novaListaDeOcorrencia)
        notifyItemRangeInserted(0, itemCount)

    }
}
