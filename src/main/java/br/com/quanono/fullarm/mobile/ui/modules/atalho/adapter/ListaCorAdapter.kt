/*
 * Shows the fixed CORES palette as swatches, one CorViewHolder per entry, so the item count is the
 * size of CORES. Every swatch reports its color name through one shared callback.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.CORES
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaCorBinding

class ListaCorAdapter(
    private val context: Context
) : RecyclerView.Adapter<CorViewHolder>() {

    private val cores = CORES
    /**
     * Assign this before any row is bound, or reading the lateinit property throws.
     */
    lateinit var clickListener: ((cor: String) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorViewHolder {
        // Inflates with the constructor context rather than the parent's, so the rows take that
        // context's theme.
        val binding = ItemSelecionaCorBinding.inflate(LayoutInflater.from(context), parent, false)
        return CorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cores.size
    }

    override fun onBindViewHolder(holder: CorViewHolder, position: Int) {
        holder.bindView(cores[position], clickListener)
    }
}
