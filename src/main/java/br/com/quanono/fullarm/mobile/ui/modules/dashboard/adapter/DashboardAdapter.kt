/*
 * Shows a mixed list of dashboard devices in a RecyclerView, choosing layout and view holder from
 * each device's tipo_periferico. atualizaDashboard replaces the whole list, while the
 * atualizaDispositivo overloads refresh single rows in place. onBindViewHolder casts each item to
 * the model class matching its view type and hands it the listeners set on the adapter, plus a
 * scroll-to-item callback that exists only while the adapter is attached. Listeners should be
 * assigned before rows bind; atalhoClickListener is lateinit, so binding a type 5 row before it is
 * set throws UninitializedPropertyAccessException.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ItemAtalhosDashboardBinding
import br.com.quanono.fullarm.mobile.databinding.ItemPainelVirtualBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemAutomacaoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemPortaoBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemSolicitacoesBinding
import br.com.quanono.fullarm.mobile.databinding.ListItemSonoffDuoR3Binding
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.dashboard.PainelDashboard
import br.com.quanono.fullarm.mobile.modelo.event.EventRequestDevice
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder.PortaoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.DashboardAtalhoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.InterruptorViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.PainelViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.SonoffDualR3CortinaViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewholder.SolicitacaosViewHolder

class DashboardAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  init {
    // Row identity then comes from getItemId, the hash of each device's mapKey, across the
    // notifyDataSetChanged calls below.
    setHasStableIds(true)
  }

  private val mDevices: MutableList<Device> = ArrayList()
  var visualizaCameraAutomacaoClickListener: ((List<Camera>, Device) -> Unit)? = null
  var painelClickListener: ((PainelVirtual, Int, View) -> Unit)? = null
  var automacoesClickListener: ((EnviarComando, View) -> Unit)? = null
  var panelCommandsAreNotAvailableCallback: (() -> Unit)? = null
  var emergencyButtonCallback: ((OrderEventRequest, timeout: Int) -> Unit)? = null
  lateinit var atalhoClickListener: (AtalhoDashboard) -> Unit

  /**
   * Passed to every type 1 row on bind, so changing it means rebinding all rows.
   */
  private var disparoAcidental = false
  /**
   * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; view holders
   * receive whatever value it has at bind time.
   */
  private var onItemExpanded: ((ViewHolder) -> Unit)? = null

  fun atualizaPermissaoDisparoAcidental(ativo: Boolean) {
    disparoAcidental = ativo
    // A whole-list refresh, since every panel row reads the flag only when bound.
    notifyDataSetChanged()
  }

  /**
   * The adapter keeps its own list, so later changes to the caller's list do not reach it until
   * this is called again.
   */
  fun atualizaDashboard(devices: List<Device>) {
    mDevices.clear()
    mDevices.addAll(devices)
    // Panel commands are computed here, once per update, before any bind reads them.
    for (device in mDevices) {
      if (device is PainelDashboard) {
        device.preencheComandosDisponiveis()
      }
    }
    notifyDataSetChanged()
  }

  fun atualizaDispositivo(device: Device) {
    // indexOf relies on Device equality; a device not in the list (-1) refreshes nothing.
    val indiceDispositivo = mDevices.indexOf(device)
    if (indiceDispositivo != -1) {
      notifyItemChanged(indiceDispositivo)
    }
  }

  /**
   * Replaces the stored entry for a panel by id and refreshes only that row. Only the first entry
   * with a matching id and tipo_periferico 1 is touched; if painel is not a PainelDashboard, the
   * method returns without changing anything.
   */
  fun atualizaDispositivo(painel: PainelVirtual) {
    for ((i, dispositivo) in mDevices.toList().withIndex()) {
      if (painel.id == dispositivo.id) {
        if (dispositivo.tipo_periferico == 1) {
          mDevices[i] = painel as? PainelDashboard ?: return
          notifyItemChanged(i)
          return
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // A null tipo_periferico throws NullPointerException here.
    return mDevices[position].tipo_periferico!!
  }

  override fun getItemId(position: Int): Long {
    return mDevices[position].mapKey.hashCode().toLong()
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    try {
      // Captures this RecyclerView so an expanded row can scroll itself into view.
      onItemExpanded = { scrollToSelectedItem(it, recyclerView) }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun scrollToSelectedItem(vh: ViewHolder, recyclerView: RecyclerView) {
    // -1 means the holder has no current adapter position, for example while it is being removed,
    // so there is nothing to scroll to.
    if (vh.absoluteAdapterPosition == -1) return
    recyclerView.smoothScrollToPosition(vh.absoluteAdapterPosition)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Dropping the lambda releases the captured RecyclerView; rows bound after this get null.
    onItemExpanded = null
  }

  /**
   * Types 1, 2, 5, 8 and 9 get dedicated holders; every other type, including 3, 4, 6 and 7, uses
   * InterruptorViewHolder, which is what onBindViewHolder casts those types to.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      1 -> {
        val binding =
          ItemPainelVirtualBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        PainelViewHolder(binding)
      }
      2 -> {
        PortaoViewHolder(parent.context,
          ListItemPortaoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
      8 -> {
        SonoffDualR3CortinaViewHolder(parent.context,
          ListItemSonoffDuoR3Binding.inflate(LayoutInflater.from(context),
            parent,
            false))
      }
      5 -> {
        DashboardAtalhoViewHolder(parent.context,
          ItemAtalhosDashboardBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
      }
      9 -> {
        val binding = ListItemSolicitacoesBinding.inflate(LayoutInflater.from(context),
          parent,
          false)
        SolicitacaosViewHolder(binding)
      }
      else -> {
        InterruptorViewHolder(parent.context,
          ListItemAutomacaoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
    }
  }

  override fun getItemCount(): Int {
    return mDevices.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Each branch casts both the holder and the item to the classes for its view type, so an item
    // whose class does not match its tipo_periferico throws ClassCastException; only type 9 casts
    // the item with as?.
    if (holder.itemViewType == 1) {
      (holder as PainelViewHolder).bindView(mDevices[position] as PainelVirtual,
        disparoAcidental,
        painelClickListener,
        onItemExpanded,
        panelCommandsAreNotAvailableCallback)
    }
    if (holder.itemViewType == 2) {
      (holder as PortaoViewHolder).bindView(mDevices[position] as Portao,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    // Types 3, 4, 6 and 7 share InterruptorViewHolder but bind different device classes: Pgm,
    // Sonoff, Ewelink and Rele.
    if (holder.itemViewType == 3) {
      (holder as InterruptorViewHolder).bindView(mDevices[position] as Pgm,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    if (holder.itemViewType == 4) {
      (holder as InterruptorViewHolder).bindView(mDevices[position] as Sonoff,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    if (holder.itemViewType == 7) {
      (holder as InterruptorViewHolder).bindView(mDevices[position] as Ewelink,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    // Shortcut rows take atalhoClickListener in place of automacoesClickListener.
    if (holder.itemViewType == 5) {
      (holder as DashboardAtalhoViewHolder).bindView(mDevices[position] as AtalhoDashboard,
        atalhoClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    if (holder.itemViewType == 6) {
      (holder as InterruptorViewHolder).bindView(mDevices[position] as Rele,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    if (holder.itemViewType == 8) {
      (holder as SonoffDualR3CortinaViewHolder).bindView(mDevices[position] as SonoffDualR3Cortina,
        automacoesClickListener,
        visualizaCameraAutomacaoClickListener,
        onItemExpanded)
    }
    if (holder.itemViewType == 9) {
      // Binding is skipped when the item is not an EventRequestDevice or when its eventRequestType
      // has no matching OrderEventRequest.
      val eventRequest = mDevices[position] as? EventRequestDevice ?: return
      val orderRequest = OrderEventRequest.getOrderByEvent(eventRequest.eventRequestType) ?: return
      (holder as SolicitacaosViewHolder).bindView(orderRequest,
        emergencyButtonCallback,
        eventRequest.executionTimeoutSeconds)
    }
  }
}
