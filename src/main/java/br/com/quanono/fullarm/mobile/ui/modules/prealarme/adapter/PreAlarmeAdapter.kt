/*
 * Shows a flat list of PreAlarme entries in a RecyclerView, where entries flagged as header become
 * date header rows and all others become clickable item rows. Header entries carry a date string
 * in mensagem, which is parsed to fill the weekday and date labels. Through StickyHeaderInterface,
 * a sticky-header decoration can ask which header covers a position and bind that header's data
 * onto its own view. The list is replaced as a whole by atualzaPreAlarmes, and clickListener is
 * handed to each item row when it is bound.
 */
package br.com.quanono.fullarm.mobile.ui.modules.prealarme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemHeaderSemanaDataBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemPreAlarmeBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.getDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.StickyHeaderInterface
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewholder.PreAlarmeHeaderViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewholder.PreAlarmeViewHolder

class PreAlarmeAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderInterface {

    val preAlarmes = mutableListOf<PreAlarme>()
    var clickListener: (( (PreAlarme, Boolean) -> Unit)?) = null

    /**
     * Replaces the whole content and reports the removal before the insertion so the counts the
     * RecyclerView sees stay consistent; with 5 old and 3 new entries it reports removal of 0..4,
     * then insertion of 0..2.
     */
    fun atualzaPreAlarmes(preAlarmes: List<PreAlarme>) {
        this.preAlarmes.apply {
            // Captured before clear(), because size is 0 afterwards.
            val sizeAntigo = size
            clear()
            notifyItemRangeRemoved(0, sizeAntigo)

            addAll(preAlarmes)
            notifyItemRangeInserted(0, preAlarmes.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CORPO) {
            PreAlarmeViewHolder(context,ListItemPreAlarmeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            PreAlarmeHeaderViewHolder(ItemHeaderSemanaDataBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (preAlarmes[position].header) HEADER else CORPO
    }

    override fun getItemCount(): Int = preAlarmes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item row gets the listener held at bind time, so a listener set later only reaches
        // rows bound after that.
        if (holder.itemViewType == CORPO) {
            val viewHolder = holder as PreAlarmeViewHolder
            viewHolder.bindView(preAlarmes[position], clickListener)
        }

        if (holder.itemViewType == HEADER) {
            val viewHolder = holder as PreAlarmeHeaderViewHolder
            viewHolder.bindTitulo(preAlarmes[position].mensagem)
        }
    }

    /**
     * Walks back from itemPosition to the nearest header; with headers at 0 and 4, item 6 gives 4.
     * If no header precedes it, the walk stops at index -1 and returns 0, even when entry 0 is not
     * a header.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var p = itemPosition
        while (!isHeader(p)) {
            p -= 1
            if (p < 0) {
                p = 0
                break
            }
        }
        return p
    }

    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.item_header_semana_data

    /**
     * Each label parses mensagem separately, and a failed parse leaves the label with null text.
     * Inside apply, context resolves to the TextView's own context, while the date label uses the
     * adapter's context and stays null when that is null.
     */
    override fun bindHeaderData(view: View, headerPosition: Int) {
        val binding = ItemHeaderSemanaDataBinding.bind(view)
        binding.itemHeaderSemanaDataDiaSemana.apply {
            val data = preAlarmes[headerPosition].mensagem.toDate()
            text = data?.getDiaDaSemana(context)
        }

        binding.itemHeaderSemanaDataData.apply {
            text = this@PreAlarmeAdapter.context?.let {
                val data = preAlarmes[headerPosition].mensagem.toDate()
                data?.formataDataComDiaMesAno(it)
            }
        }
    }

    /**
     * getOrNull makes out-of-range positions such as -1 count as non-headers, so a position past
     * the end never throws here.
     */
    override fun isHeader(itemPosition: Int): Boolean = preAlarmes.getOrNull(itemPosition)?.header ?: false

    companion object {
        private const val CORPO = 0
        private const val HEADER = 1
    }
}
