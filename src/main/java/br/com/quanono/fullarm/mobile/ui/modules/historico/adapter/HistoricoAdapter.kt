/*
 * Adapts one flat list with two view types: rows with header set become HistoricoHeaderViewHolder
 * showing mensagem, and the rest become HistoricoViewHolder bound with the click listener. The
 * StickyHeaderInterface methods answer from the same list. The decoration can then find the header
 * above any position by scanning backwards and fill its own inflated header view through
 * bindHeaderData. The list is replaced whole by atualizaHistorico.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemHeaderHistoricoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemHistoricoBinding
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder.HistoricoHeaderViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewholder.HistoricoViewHolder

/**
 * The system's event history as the server sends it: day header rows (header = true, mensagem
 * holding the date) followed by that day's events. The current day header stays pinned through
 * [StickHeaderItemDecoration].
 */
internal class HistoricoAdapter(private val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {

    /**
     * Public and mutable, but the decoration's queries index into it, so it should change through
     * atualizaHistorico to keep rows and the pinned header in step.
     */
    val historico = mutableListOf<Historico>()
    /**
     * Passed to each row at bind time, so a listener set later reaches bound rows only when they
     * rebind.
     */
    var clickListener: ((Historico) -> Unit)? = null

    fun atualizaHistorico(historico: List<Historico>) {
        this.historico.clear()
        this.historico.addAll(historico)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than CORPO is built as a header.
        return if (viewType == CORPO) {
            HistoricoViewHolder(context, ListItemHistoricoBinding.inflate(inflater, parent, false))
        } else {
            HistoricoHeaderViewHolder(ItemHeaderHistoricoBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Example: [header, event, event] gives types 1, 0, 0.
     */
    override fun getItemViewType(position: Int): Int = if (historico[position].header) HEADER else CORPO

    override fun getItemCount(): Int = historico.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HistoricoViewHolder -> holder.bindView(historico[position], clickListener)
            is HistoricoHeaderViewHolder -> holder.bindTitulo(historico[position].mensagem)
        }
    }

    /**
     * Walks back to the nearest header row; 0 when there is none above.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var p = itemPosition
        // Example: with headers at 0 and 3, item 5 walks 5, 4, 3 and returns 3; item 2 stops at 0
        // whether or not row 0 is a header, so the result still needs an isHeader check.
        while (p > 0 && !isHeader(p)) {
            p -= 1
        }
        // Only a negative input such as NO_POSITION skips the loop below zero; it is turned into
        // 0.
        return p.coerceAtLeast(0)
    }

    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.item_header_historico

    override fun bindHeaderData(view: View, headerPosition: Int) {
        // Fills the view the decoration inflated by reusing the header holder's binding logic.
        HistoricoHeaderViewHolder(ItemHeaderHistoricoBinding.bind(view))
            .bindTitulo(historico[headerPosition].mensagem)
    }

    /**
     * getOrNull makes out-of-range positions, such as -1, read as not a header instead of
     * throwing.
     */
    override fun isHeader(itemPosition: Int): Boolean = historico.getOrNull(itemPosition)?.header ?: false

    companion object {
        private const val CORPO = 0
        private const val HEADER = 1
    }
}
