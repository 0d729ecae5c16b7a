/*
 * Shows a non-interactive preview list of dashboard items (virtual panels, gates, PGM and Sonoff
 * switches, shortcuts) in a RecyclerView. Each Model's type picks the layout and view holder in
 * onCreateViewHolder and the cast in onBindViewHolder, so a Model's type must agree with the class
 * of its itemView. Binding passes empty callbacks, then limpaClickListener puts an empty click
 * listener on each row's tappable view, so taps do nothing.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.databinding.ItemAtalhosDashboardBinding
import br.com.quanono.fullarm.mobile.databinding.ItemPainelVirtualBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemAutomacaoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemPortaoBinding
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.automacao.Interrupter
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder.PortaoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.DashboardAtalhoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.InterruptorViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.PainelViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment.MostraItemSelecionadoFragment

class MostraItemSelecionadoAdapter(
        private val context: Context,
        val automacoes: List<MostraItemSelecionadoFragment.Model>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value returned by getItemViewType, i.e. the Model's type, compared
        // against the companion constants.
        return when (viewType) {
            PAINEL -> {
                val binding = ItemPainelVirtualBinding.inflate(LayoutInflater.from(
                        context), parent, false)
                PainelViewHolder(binding)
            }
            PORTAO -> {
                val binding = ListItemPortaoBinding.inflate(LayoutInflater.from(context), parent, false)
                PortaoViewHolder(context, binding)
            }
            PGM -> {
                val binding = ListItemAutomacaoBinding.inflate(LayoutInflater.from(context),
                                                               parent,
                                                               false)
                // PGM and SONOFF rows share the same layout and holder; only the model cast in
                // onBindViewHolder tells them apart.
                InterruptorViewHolder(context, binding)
            }
            SONOFF -> {
                val binding = ListItemAutomacaoBinding.inflate(LayoutInflater.from(context),
                                                               parent,
                                                               false)
                InterruptorViewHolder(context, binding)
            }
            ATALHO -> {
                val binding: ItemAtalhosDashboardBinding = ItemAtalhosDashboardBinding.inflate(
                        LayoutInflater.from(context), parent, false)
                DashboardAtalhoViewHolder(context, binding)
            }
            else -> {
                val listItemBinding = ListItemAutomacaoBinding.inflate(LayoutInflater.from(context),
                                                                       parent,
                                                                       false)
                InterruptorViewHolder(context, listItemBinding)
            }
        }
    }

    /**
     * get throws IndexOutOfBoundsException if the position is not inside the list.
     */
    override fun getItemViewType(position: Int) = automacoes.get(position).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The literals 0 to 4 here equal PAINEL, PORTAO, PGM, SONOFF and ATALHO. For example, a
        // Model with type 1 must carry a Portao, or the cast below throws ClassCastException.
        if (holder.itemViewType == 0) {
            val viewHolder = holder as PainelViewHolder
            val model: PainelVirtual = automacoes[position].itemView as PainelVirtual
            // Every bindView call in this method passes empty lambdas, so the preview triggers no
            // actions.
            viewHolder.bindView(model, false, { _, _, _ -> }, {})
            // Called after bindView, so the empty listener replaces any click listener that
            // bindView set on the same view.
            limpaClickListener(viewHolder)
        }

        if (holder.itemViewType == 1) {
            val viewHolder = holder as PortaoViewHolder
            val model: Portao = automacoes[position].itemView as Portao
            viewHolder.bindView(model, { _, _ -> }, null, {})
            limpaClickListener(viewHolder)
        }

        if (holder.itemViewType == 2) {
            val viewHolder = holder as InterruptorViewHolder
            // The cast is to Pgm, not just Interrupter, so a Sonoff tagged with type 2 fails here.
            val model: Interrupter = automacoes[position].itemView as Pgm
            viewHolder.bindView(model, { _, _ -> }, null, {})
            limpaClickListener(viewHolder)
        }

        if (holder.itemViewType == 3) {
            val viewHolder = holder as InterruptorViewHolder
            // Type 3 must carry a Sonoff. It is bound through the same InterruptorViewHolder as a
            // Pgm.
            val model: Interrupter = automacoes[position].itemView as Sonoff
            viewHolder.bindView(model, { _, _ -> }, null, {})
            limpaClickListener(viewHolder)
        }

        if (holder.itemViewType == 4){
            val viewHolder = holder as DashboardAtalhoViewHolder
            val model: AtalhoDashboard = automacoes[position].itemView as AtalhoDashboard
            viewHolder.bindView(model, {}, null, {})
            limpaClickListener(viewHolder)
        }

    }

    /**
     * Reads itemViewType again and uses the same 0 to 4 mapping as onBindViewHolder, so that each
     * cast matches the holder built for that type.
     */
    private fun limpaClickListener(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder.itemViewType == 1) {
            with(viewHolder as PortaoViewHolder) {
                // setOnClickListener also marks the view clickable, so it still takes touches but
                // runs an empty body.
                binding.listItemPortaoBackground.setOnClickListener { }
            }
        }
        if (viewHolder.itemViewType == 2 || viewHolder.itemViewType == 3) {
            with(viewHolder as InterruptorViewHolder) {
                binding.root.setOnClickListener { }
            }
        }
        if (viewHolder.itemViewType == 0) {
            with(viewHolder as PainelViewHolder) {
                binding.itemPainelVirtualBackground.setOnClickListener { }
            }
        }
        if (viewHolder.itemViewType == 4) {
            with(viewHolder as DashboardAtalhoViewHolder) {
                binding.itemAtalhoCardView.setOnClickListener { }
            }
        }
    }

    /**
     * Counts every Model, including those with unknown types.
     */
    override fun getItemCount() = automacoes.size

    /**
     * These constants must stay equal to the bare literals used in onBindViewHolder and
     * limpaClickListener. Changing one without the other gives a wrong cast or a row that is never
     * bound.
     */
    companion object {
        const val PAINEL = 0
        const val PORTAO = 1
        const val PGM = 2
        const val SONOFF = 3
        const val ATALHO = 4
    }
}
