/*
 * Feeds a RecyclerView from a private copy of the scenario list, which atualizaCenarios replaces
 * in full. onBindViewHolder hands each row's Scenario and the current listener to
 * CenarioViewHolder.bindView. That method fills the title, the enabled or disabled status and the
 * alert icon, and wires the row's tap, long press and options menu to that one callback. The
 * listener is captured when a row is bound, so one set later reaches already-bound rows only on
 * their next bind.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemCenarioBinding
import br.com.quanono.fullarm.mobile.extension.forcaIcones
import br.com.quanono.fullarm.mobile.modelo.Scenario

/**
 * The scenarios of the system. A tap (or "edit" in the options menu) reports the scenario with
 * false; a long press (or "delete") reports it with true.
 */
class ListaCenarioAdapter(private val context: Context?) :
    RecyclerView.Adapter<ListaCenarioAdapter.CenarioViewHolder>() {

    /**
     * The adapter's own list; atualizaCenarios copies the caller's items into it, so later changes
     * to the caller's list do not show here.
     */
    private val cenarios: MutableList<Scenario> = mutableListOf()
    /**
     * Null until setClickListener is called; rows bound while it is null ignore taps because every
     * invoke is null-safe.
     */
    private var clickListener: ((Scenario, Boolean) -> Unit)? = null

    fun setClickListener(listener: (cenario: Scenario, isLongClick: Boolean) -> Unit) {
        clickListener = listener
    }

    /**
     * Every update rebinds all rows with notifyDataSetChanged, with no per-item animations, which
     * is what the suppressed lint warning is about.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun atualizaCenarios(cenarios: List<Scenario>) {
        this.cenarios.clear()
        this.cenarios.addAll(cenarios)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenarioViewHolder {
        // Falls back to the parent's context when the adapter was built with a null one.
        val inflater = LayoutInflater.from(context ?: parent.context)
        return CenarioViewHolder(ItemCenarioBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = cenarios.size

    override fun onBindViewHolder(holder: CenarioViewHolder, position: Int) {
        holder.bindView(cenarios[position], clickListener)
    }

    class CenarioViewHolder(val binding: ItemCenarioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(cenario: Scenario, clickListener: ((Scenario, Boolean) -> Unit)?) {
            val context = binding.root.context
            binding.itemCenarioTitulo.text = cenario.description
            binding.itemCenarioStatus.text =
                context.getString(if (cenario.isActive) R.string.habilitado else R.string.desabilitado)
            // A scenario left without actions does nothing when its event happens.
            binding.itemCenarioAlerta.visibility = if (cenario.withoutActions) View.VISIBLE else View.GONE

            binding.root.setOnClickListener { clickListener?.invoke(cenario, false) }
            // Returning true consumes the long press, so the plain click handler does not also
            // fire.
            binding.root.setOnLongClickListener {
                clickListener?.invoke(cenario, true)
                true
            }
            // A new PopupMenu is inflated on each tap of the options icon.
            binding.itemCenarioOpcoes.setOnClickListener { view ->
                val popMenu = PopupMenu(view.context, view)
                popMenu.menuInflater.inflate(R.menu.menu_editar_excluir, popMenu.menu)
                popMenu.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_editar -> clickListener?.invoke(cenario, false)
                        R.id.menu_excluir -> clickListener?.invoke(cenario, true)
                    }
                    // Every menu item is reported as handled, even ids other than edit and delete,
                    // which do nothing.
                    true
                }
                popMenu.forcaIcones()
                popMenu.show()
            }
        }
    }
}
