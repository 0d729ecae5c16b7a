/*
 * Shows the fixed ICONES set as selectable icons, one IconeViewHolder per entry, so the item count
 * is the size of ICONES. A tap on any icon passes its name to a single shared callback.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.ICONES
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaIconeBinding

class ListaIconeAdapter(
    private val context: Context
) : RecyclerView.Adapter<IconeViewHolder>() {

    private val icones = ICONES
    /**
     * Assign this before the first bind, because reading an unset lateinit property throws.
     */
    lateinit var clickListener: ((icone: String) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconeViewHolder {
        // Inflates with the constructor context instead of the parent's context.
        val binding = ItemSelecionaIconeBinding.inflate(LayoutInflater.from(context), parent, false)
        return IconeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return icones.size
    }

    override fun onBindViewHolder(holder: IconeViewHolder, position: Int) {
        holder.bindView(icones[position], clickListener)
    }
}
