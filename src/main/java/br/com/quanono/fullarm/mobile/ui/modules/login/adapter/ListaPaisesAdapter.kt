/*
 * Shows every country in a RecyclerView, narrows the list by search text and reports the dialing
 * code of a tapped row. Rows are drawn from listaComPaises, while the filter always searches
 * listaAuxiliar. Filtering runs on a background thread in performFiltering. publishResults then
 * swaps listaComPaises and redraws the rows. A tap passes code_area to the delegate given to the
 * constructor.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemDdiPaisesBinding
import br.com.quanono.fullarm.mobile.modelo.Paises
import java.util.Locale

class ListaPaisesAdapter (private val delegate: (String) -> Unit) : RecyclerView.Adapter<ListaPaisesAdapter.PaisesViewHolder>(), Filterable {

    /**
     * Full list that every search starts from, so typing "br" and then "b" widens the result
     * again.
     */
    private val listaAuxiliar : List<Paises> = Paises.listaDeTodosPaises
    /**
     * List currently on screen, replaced only when a filter result is published.
     */
    private var listaComPaises : List<Paises> = Paises.listaDeTodosPaises

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PaisesViewHolder {
        val view = ItemDdiPaisesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return PaisesViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: PaisesViewHolder, i: Int) {
        viewHolder.bindView(listaComPaises[i])
    }

    override fun getItemCount() = listaComPaises.count()

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val busca = charSequence.toString()
                // Matches the search text against name, country code or dialing code
                val resultado = if (busca.isEmpty()) listaAuxiliar
                else {
                    listaAuxiliar.filter {
                        // Both sides are lowercased, so "BR" matches a country_code of "br".
                        it.nome.lowercase(Locale.getDefault()).contains(busca.lowercase(Locale.getDefault())) ||
                        it.country_code.lowercase(Locale.getDefault()).contains(busca.lowercase(Locale.getDefault())) ||
                        it.code_area.lowercase(Locale.getDefault()).contains(busca.lowercase(Locale.getDefault()))
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = resultado
                return filterResults
            }
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the whole visible list, so notifyDataSetChanged redraws every row
                // instead of animating single changes.
                listaComPaises = filterResults.values as List<Paises>
                notifyDataSetChanged()
            }
        }
    }

    inner class PaisesViewHolder(val binding: ItemDdiPaisesBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(pais: Paises) {
            binding.itemPaisesPaisTextView.text = pais.nome
            // Shows the dialing code with a plus prefix, e.g. "+ 55".
            binding.itemPaisesDdiTextView.text = "+ ${pais.code_area}"
            Paises.getDrawableFromAsset(binding.root.context, pais.imagem)?.let { binding.itemPaisesBandeiraImageView.setImageDrawable(it) }

            // The listener is set again on each bind, so a recycled row reports the country it now
            // shows.
            binding.root.setOnClickListener {
                delegate(pais.code_area)
            }
        }
    }

}
