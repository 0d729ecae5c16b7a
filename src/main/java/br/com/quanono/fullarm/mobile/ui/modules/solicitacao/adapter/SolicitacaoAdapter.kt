/*
 * Keeps an in-memory list of order event requests and shows one list row per entry. Each row is
 * bound by SolicitacaosViewHolder, which gets the shared click callback and a constant 0.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.databinding.ListItemSolicitacoesBinding
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewholder.SolicitacaosViewHolder

class SolicitacaoAdapter : RecyclerView.Adapter<SolicitacaosViewHolder>() {

    /**
     * Owned by the adapter and changed only through atualizaSolicitacoes, so callers' lists are
     * copied in and never aliased.
     */
    private val eventos: MutableList<OrderEventRequest> = mutableListOf()
    var itemClickLister : ((eventoRequest: OrderEventRequest, codTipoClinete: Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun atualizaSolicitacoes(eventos: List<OrderEventRequest>) {
        this.eventos.clear()
        this.eventos.addAll(eventos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolicitacaosViewHolder {
        val binding = ListItemSolicitacoesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolicitacaosViewHolder(binding)
    }

    override fun getItemCount(): Int = eventos.size

    override fun onBindViewHolder(holder: SolicitacaosViewHolder, position: Int) {
        // The current callback is read at bind time, so rows bound before itemClickLister is set
        // keep a null listener until rebound.
        holder.bindView(eventos[position],itemClickLister, 0)
    }
}
