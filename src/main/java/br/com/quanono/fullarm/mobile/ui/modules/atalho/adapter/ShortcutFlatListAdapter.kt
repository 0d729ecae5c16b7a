/*
 * Shows a flat list of ShortcutListModel rows, each bound by ShortcutScreenListViewHolder with the
 * shared clickListener and the current type. updateShortcuts replaces the data and redraws every
 * row. clickListener must be set before binding, and it receives a UserAction along with the row's
 * model and binding.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemAtalhosBinding
import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder.ShortcutScreenListViewHolder

class ShortcutFlatListAdapter(private val context: Context) : RecyclerView.Adapter<ShortcutScreenListViewHolder>() {
    enum class UserAction{
        EXEC, EDIT, DELETE
    }

    lateinit var clickListener : (UserAction, ShortcutListModel, ItemAtalhosBinding) -> Unit

    private val shortcuts : MutableList<ShortcutListModel> = mutableListOf()
    /**
     * Passed unchanged to every bind. setShortcutType does not notify, so a new value shows only
     * on rows bound afterwards, such as after updateShortcuts.
     */
    var type = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutScreenListViewHolder {
        val inflater = LayoutInflater.from(context)
        return ShortcutScreenListViewHolder(ItemAtalhosBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return shortcuts.size
    }

    override fun onBindViewHolder(holder: ShortcutScreenListViewHolder, position: Int) {
        holder.bindView(shortcuts[position], clickListener, type)
    }

    fun updateShortcuts(shortcuts : List<ShortcutListModel>){
        this.shortcuts.clear()
        this.shortcuts.addAll(shortcuts)
        notifyDataSetChanged()
    }

    fun setShortcutType(type: Int){
        this.type = type
    }

}
