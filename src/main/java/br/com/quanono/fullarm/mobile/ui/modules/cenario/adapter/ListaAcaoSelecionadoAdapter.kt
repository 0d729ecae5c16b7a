/*
 * The form fills an in-memory list of actions through addActions or addAction and trims it through
 * removeAction. Each change is followed by the matching RecyclerView notification, so the rows
 * stay in step with the list. Each row shows the device description, plus a command label when the
 * code is known, and its remove button hands the bound action to the listener given to
 * setClickListener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel

/**
 * The actions chosen for a scenario or a shortcut (layout item_grupo_acao_selecionado). The
 * remove button reports click type 0 with the action; the form decides what to do with it.
 */
class ListaAcaoSelecionadoAdapter(private val context: Context?) :
    RecyclerView.Adapter<ListaAcaoSelecionadoAdapter.AcaoSelecionadaViewHolder>() {

    /**
     * The list is public and mutable, so changes made to it directly reach the rows only at the
     * next notify call.
     */
    val actions: MutableList<ActionTriggerModel> = mutableListOf()
    /**
     * Stays null until setClickListener is called. A tap before then does nothing, because the
     * call is null-safe.
     */
    private var clickListener: ((Int, ActionTriggerModel) -> Unit)? = null

    fun setClickListener(listener: (tipoClique: Int, action: ActionTriggerModel) -> Unit) {
        clickListener = listener
    }

    fun addAction(action: ActionTriggerModel) {
        actions.add(action)
        // The new action sits at the last index. For example, a list of size 3 after the add
        // notifies position 2.
        notifyItemInserted(actions.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addActions(actions: List<ActionTriggerModel>) {
        // Replaces the list instead of appending to it, so loading the same actions twice does not
        // duplicate rows.
        this.actions.clear()
        this.actions.addAll(actions)
        notifyDataSetChanged()
    }

    /**
     * Removes the first action equal to the given one (ActionTriggerModel compares its fields).
     */
    fun removeAction(action: ActionTriggerModel) {
        val index = actions.indexOf(action)
        // indexOf returns -1 when no equal action exists, and then the list and the rows stay as
        // they were.
        if (index >= 0) {
            actions.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcaoSelecionadaViewHolder {
        // Uses the parent's context when none was given.
        val view = LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_grupo_acao_selecionado, parent, false)
        return AcaoSelecionadaViewHolder(view)
    }

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: AcaoSelecionadaViewHolder, position: Int) {
        // The listener is read at bind time, so one set later reaches only rows bound after that.
        holder.bindView(actions[position], clickListener)
    }

    class AcaoSelecionadaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val descricao: TextView = view.findViewById(R.id.item_grupo_acao_selecionado_descricao)
        private val remover: View = view.findViewById(R.id.item_grupo_acao_selecionado_remover)

        fun bindView(action: ActionTriggerModel, clickListener: ((Int, ActionTriggerModel) -> Unit)?) {
            val comando = nomeDoComando(action.commandType)
            // For example, code 1 gives "description - <armar label>", while code 3 has no label
            // and shows only the description.
            descricao.text = if (comando == null) action.deviceDescription
            else "${action.deviceDescription} - ${itemView.context.getString(comando)}"
            remover.setOnClickListener { clickListener?.invoke(0, action) }
        }

        /**
         * The labels the add-action sheet offers for each command code.
         */
        private fun nomeDoComando(commandType: Int): Int? = when (commandType) {
            1 -> R.string.armar
            2 -> R.string.desarmar
            4 -> R.string.armar_stay
            5 -> R.string.ativate_device_add_action
            6 -> R.string.deactivate_device_add_action
            // Two codes map to each of these labels: 9 and 61 to abrir, and 10 and 62 to fechar.
            9, 61 -> R.string.abrir
            10, 62 -> R.string.fechar
            63 -> R.string.parar
            47 -> R.string.ligar
            48 -> R.string.desligar
            else -> null
        }
    }
}
