/*
 * A RecyclerView adapter that shows a list of reminders, each bound by LembreteArmeViewHolder. It
 * keeps its own list, which atualizaLembretes replaces, and it creates each row from an inflated
 * ItemLembreteArmeBinding. It passes the shared clickListener to each holder, so every row reports
 * its actions through that one callback.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemLembreteArmeBinding
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewholder.LembreteArmeViewHolder

class ListaLembretesAdapter (
    private val context: Context
) : RecyclerView.Adapter<LembreteArmeViewHolder>() {

    /**
     * Receives the bound reminder, that row's progress bar and an action code from the holder: 0
     * toggles active, 1 edits, 2 deletes, 3 snoozes and 4 cancels the snooze. When it is null,
     * taps do nothing.
     */
    var clickListener : ((LembreteArme, ProgressBar, Int) -> Unit)? = null

    private val lembretes: MutableList<LembreteArme> = mutableListOf()

    /**
     * Replaces the whole contents with a new list sorted ascending by data, so the caller's list
     * is never mutated. Every row is then redrawn.
     */
    fun atualizaLembretes(lembretes: List<LembreteArme>) {
        this.lembretes.clear()
        this.lembretes.addAll(lembretes.sortedBy { it.data })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LembreteArmeViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemLembreteArmeBinding.inflate(inflater, parent, false)

        return LembreteArmeViewHolder(binding)
    }

    override fun getItemCount(): Int = lembretes.size

    override fun onBindViewHolder(holder: LembreteArmeViewHolder, position: Int) {
        val lembreteArme = lembretes[position]

        holder.bindView(lembreteArme, clickListener)
    }

}
