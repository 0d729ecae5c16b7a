/*
 * Binds one OrderEventRequest into a grid cell. The icon comes from the request's drawable
 * resource and the text from its string resource. A click on the background hands the request and
 * the timeout to the supplied callback.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ListItemSolicitacoesBinding
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest

class SolicitacaosViewHolder(val binding: ListItemSolicitacoesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(
        event: OrderEventRequest,
        itemClickLister: ((OrderEventRequest, Int) -> Unit)?,
        executionTimeoutSeconds: Int
    ) {
        bindIcone(event)
        bindDescricao(event)
        bindClick(event, itemClickLister, executionTimeoutSeconds)
    }

    private fun bindClick(
        evento: OrderEventRequest,
        itemClickLister: ((OrderEventRequest, Int) -> Unit)?,
        executionTimeoutSeconds: Int
    ) {
        // Each bind replaces the previous listener, so a recycled holder reports only its latest
        // request.
        binding.listItemSolicitacaoBackground.setOnClickListener {
            // With a null callback the click does nothing.
            itemClickLister?.invoke(evento, executionTimeoutSeconds)
        }
    }

    private fun bindDescricao(evento: OrderEventRequest) {
        binding.listItemSolicitacaoDescricao.setText(evento.description)
    }

    private fun bindIcone(evento: OrderEventRequest) {
        binding.listItemSolicitacaoStatusImageView.setImageDrawable(
            binding.root.context?.let {
                ContextCompat.getDrawable(
                    it,
                    evento.icon
                )
            }
        )
    }
}
