/*
 * Shows Sistema items in a RecyclerView, marks the one whose id matches the system in preferences,
 * and narrows the list by case-insensitive text. updateList replaces the full list and resets the
 * shown one; the Filter works on a locked snapshot of the full list and publishes matches into
 * filteredSystems, which drives count and binding. onPublishResult tells the host whether the
 * shown list is empty.
 */
package br.com.quanono.fullarm.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.ItemSistemasBinding
import br.com.quanono.fullarm.mobile.modelo.Sistema
import java.util.Locale

class UserSystemListSelectorAdapter(private val preferences: PreferencesRepository) : RecyclerView.Adapter<UserSystemListSelectorAdapter.SystemsViewHolder>(), Filterable {

    /**
     * Full list, locked on itself because performFiltering reads it off the main thread.
     */
    private val systems = mutableListOf<Sistema>()

    private var filteredSystems = listOf<Sistema>()

    var clickListener: ((Sistema) -> Unit)? = null

    var onPublishResult: ((Boolean) -> Unit)? = null

    inner class SystemsViewHolder(val binding: ItemSistemasBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(system: Sistema) {
            binding.itemSistemasDescricao.text = system.descricao
            val visibility = hintCurrentSystem(system)
            binding.itemSistemasAtualImageView.visibility = visibility
            binding.itemSistemasAtualTextView.visibility = visibility
            binding.itemSistemasAtualDivider.visibility = visibility
            binding.root.setOnClickListener { clickListener?.invoke(system) }
        }

        /**
         * Reads preferences at each bind, so updateSystem must be called after the stored system
         * changes for the marker to move.
         */
        private fun hintCurrentSystem(system: Sistema): Int =
            if (preferences.sistema.id == system.id) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return filteredSystems.size
    }

    override fun onBindViewHolder(viewHolder: SystemsViewHolder, position: Int) {
        // getOrNull leaves a row unbound if its position is past a list the filter just replaced.
        filteredSystems.getOrNull(position)?.run(viewHolder::bindView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SystemsViewHolder {
        return ItemSistemasBinding
            .inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            .run(::SystemsViewHolder)
    }

    fun updateSystem() = notifyDataSetChanged()

    /**
     * Any filter text is dropped and the full list is shown. onPublishResult(false) is sent only
     * for a non-empty list.
     */
    fun updateList(systems: List<Sistema>) {
        synchronized(this.systems) {
            this.systems.clear()
            this.systems.addAll(systems)
        }
        this.filteredSystems = this.systems.toMutableList()
        systems.takeIf { it.isNotEmpty() }?.run { onPublishResult?.invoke(false) }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val snapshot = synchronized(systems) { systems.toList() }
                val result = charSequence.toString().run {
                    when(isEmpty()) {
                        true -> snapshot.toMutableList()
                        // Example: "loja" matches "Minha Loja" since both sides are lowercased; an
                        // empty query keeps every item.
                        false -> snapshot.filter { it.descricao.lowercase(Locale.getDefault()).contains(lowercase(Locale.getDefault())) }
                    }
                }
                return FilterResults().apply { values = result }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A value that is not a MutableList yields an empty list, which reports true to
                // onPublishResult.
                this@UserSystemListSelectorAdapter.filteredSystems = when (filterResults.values) {
                    is MutableList<*> -> filterResults.values as MutableList<Sistema>
                    else -> mutableListOf()
                }
                onPublishResult?.invoke(filteredSystems.isEmpty())
                notifyDataSetChanged()
            }
        }
    }

}
