/*
 * Lists every entry of CORES as a swatch, inflating one CorViewHolder per row and binding each
 * with the shared click listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.constantes.CORES
import br.com.quanono.fullarm.mobile.databinding.ItemSelecionaCorBinding

class ListaCorAdapter(
) : RecyclerView.Adapter<CorViewHolder>() {

    /**
     * Must be assigned before the first bind, or onBindViewHolder throws because the lateinit
     * property is still unset.
     */
    lateinit var clickListener: ((String) -> Unit)

    private val cores = CORES

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemSelecionaCorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cores.size
    }

    override fun onBindViewHolder(holder: CorViewHolder, position: Int) {
        holder.bindView(cores[position], clickListener)
    }
}
