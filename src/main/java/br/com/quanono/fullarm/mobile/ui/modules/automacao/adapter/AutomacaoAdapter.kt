/*
 * Lists automation devices in a RecyclerView, choosing a layout and view holder from each device's
 * tipo_periferico and binding each row with the shared click callbacks. atualizaAutomacoes
 * replaces the whole list, while atualizaDispositivo redraws only the row of a device found by
 * equality. Stable ids come from mapKey hashes. While attached to a RecyclerView, the adapter
 * gives holders a callback that smoothly scrolls to an expanded row.
 */
package br.com.quanono.fullarm.mobile.ui.modules.automacao.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ListItemAutomacaoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemPortaoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemSonoffDuoR3Binding
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder.PortaoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.InterruptorViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.SonoffDualR3CortinaViewHolder

/**
 * The suppression covers the full refresh in atualizaAutomacoes.
 */
@SuppressLint("NotifyDataSetChanged")
class AutomacaoAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list and copies callers' elements into it. Later changes to a caller's
     * list do not reach the rows until the next update.
     */
    private val mDevices: MutableList<Device> = arrayListOf()
    /**
     * Non-null only between attach and detach, so holders bound while detached receive null.
     */
    private var onItemExpanded: ((RecyclerView.ViewHolder) -> Unit)? = null

    init {
        // Stable ids let RecyclerView match holders to devices across notifyDataSetChanged. For
        // that to work, getItemId must give each device a distinct value.
        setHasStableIds(true)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        try {
            // The lambda captures this RecyclerView. The position check skips holders that no
            // longer have an adapter position.
            onItemExpanded = { viewHolder ->
                if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                    recyclerView.smoothScrollToPosition(viewHolder.absoluteAdapterPosition)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Dropping the lambda releases the captured RecyclerView.
        onItemExpanded = null
    }

    /**
     * Both listeners are read at bind time, so they should be set before rows are bound. Otherwise
     * holders receive null.
     */
    var automacoesClickListener: ((EnviarComando, View) -> Unit)? = null

    var visualizaCameraAutomacaoClickListener: ((List<Camera>, Device) -> Unit)? = null

    fun atualizaAutomacoes(devices: List<Device>) {
        mDevices.clear()
        mDevices.addAll(devices)
        notifyDataSetChanged()
    }

    fun atualizaDispositivo(device: Device) {
        // indexOf relies on Device equality. A device not in the list gives -1, and then no row is
        // redrawn.
        val index = mDevices.indexOf(device)
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    // The view type is the device's peripheral type (2 gate, 3 PGM, 4 Sonoff, 6 relay, 7 eWeLink, 8 Sonoff Dual R3 shutter)
    override fun getItemViewType(position: Int): Int {
        // A null tipo_periferico becomes -1, which onCreateViewHolder routes to its else branch.
        return mDevices[position].tipo_periferico ?: -1
    }

    override fun getItemId(position: Int): Long {
        // The id follows mapKey, so a device keeps the same id across list replacements as long as
        // its mapKey is unchanged.
        return mDevices[position].mapKey.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            2 -> {
                val binding = ListItemPortaoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                PortaoViewHolder(context, binding)
            }
            // Types 3, 4, 6 and 7 share one switch-style layout and holder. onBindViewHolder casts
            // each to its own model class.
            3, 4, 7, 6 -> {
                val binding = ListItemAutomacaoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                InterruptorViewHolder(context, binding)
            }
            8 -> {
                val binding = ListItemSonoffDuoR3Binding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                );
                SonoffDualR3CortinaViewHolder(parent.context, binding)
            }
            else -> {
                // Any other type, including -1 from a null tipo_periferico, also gets the switch
                // layout.
                val binding = ListItemAutomacaoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                InterruptorViewHolder(context, binding)
            }
        }

    override fun getItemCount(): Int = mDevices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the device to the model class that matches its view type. For example,
        // a holder of type 3 requires mDevices[position] to be a Pgm, or the cast throws
        // ClassCastException. A holder whose type matches no branch is not bound here.
        if (holder.itemViewType == 2)
            (holder as PortaoViewHolder).bindView(
                mDevices[position] as Portao,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
        if (holder.itemViewType == 3)
            (holder as InterruptorViewHolder).bindView(
                mDevices[position] as Pgm,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
        if (holder.itemViewType == 4)
            (holder as InterruptorViewHolder).bindView(
                mDevices[position] as Sonoff,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
        if (holder.itemViewType == 7)
            (holder as InterruptorViewHolder).bindView(
                mDevices[position] as Ewelink,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
        if (holder.itemViewType == 6)
            (holder as InterruptorViewHolder).bindView(
                mDevices[position] as Rele,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
        // The listeners and the current onItemExpanded are handed over at bind time. Rows bound
        // before a listener changes, or while detached, keep the values they were given until they
        // are bound again.
        if (holder.itemViewType == 8)
            (holder as SonoffDualR3CortinaViewHolder).bindView(
                mDevices[position] as SonoffDualR3Cortina,
                automacoesClickListener,
                visualizaCameraAutomacaoClickListener,
                onItemExpanded
            )
    }


}
