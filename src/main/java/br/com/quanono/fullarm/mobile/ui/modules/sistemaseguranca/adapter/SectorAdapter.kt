/*
 * Turns the sectors of a PainelVirtual into list rows, one per sector, through Android's
 * BaseAdapter. updateSectors stores the panel and its sector list, clears the per-panel selection
 * state and asks the list to redraw. getView reuses or inflates a row binding, then configureView
 * fills in the name, icon and inhibit switch, and either the offline marker or the chain of status
 * icons. Each configure method sets every state of the views it touches, because recycled rows
 * arrive still showing another sector. inhibitArray and boundSectors together carry the switch
 * state across rebinds until the next updateSectors call.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.StatusAnalytic
import br.com.quanono.fullarm.mobile.databinding.ListItemSetoresBinding
import br.com.quanono.fullarm.mobile.extension.setDrawable
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual

class SectorAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Panel from the last updateSectors call. Its connected and armed flags and its commands
     * decide whether the switch is clickable and whether memory or the triggered marker shows.
     * While it is null, the switch is not clickable.
     */
    private var virtualPanel: PainelVirtual? = null
    /**
     * Null until the first updateSectors call, so getCount returns 0 and no rows are drawn.
     */
    private var sectors: ArrayList<PainelVirtual.Sector>? = null

    /**
     * Sector numbers whose switch is checked, kept for callers to read. The contains checks before
     * each add keep it free of duplicates, and every updateSectors call empties it.
     */
    val inhibitArray = arrayListOf<Int>()

    /**
     * Sector numbers already bound since the last update. Only a sector's first bind copies its
     * inhibited flag into inhibitArray, so a user's uncheck survives scrolling.
     */
    private val boundSectors = hashSetOf<Int>()

    /**
     * A new panel drops all selections. If sector 3 was checked and new data arrives, it comes
     * back checked only when the new data reports it inhibited.
     */
    fun updateSectors(panel: PainelVirtual) {
        virtualPanel = panel
        sectors = panel.setores
        inhibitArray.clear()
        boundSectors.clear()
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions throw from ArrayList.get. Null is returned only before sectors are
     * loaded.
     */
    override fun getItem(position: Int): PainelVirtual.Sector? = sectors?.get(position)

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = sectors?.size ?: 0

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled row is rebound rather than inflated again, which is why each setter below
        // writes both visible and gone.
        val binding = getBinding(parent, convertView)

        sectors?.get(position)?.let { sector ->
            configureView(binding, sector)
        }

        return (binding.root)
    }

    private fun configureView(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        // For example, number 3 with description "Sala" shows as "3 - Sala".
        val nameSector = "${sector.number} - ${sector.description}"
        binding.itemSetoresTextView.text = nameSector
        configureIcon(binding, sector)
        configureInhibitSwitch(binding, sector)
        // An offline sector hides the whole status group and shows only the offline marker. The
        // icon and switch above are set either way.
        if (sector.getOnline()) {
            binding.itemSetoresOffline.visibility = View.GONE
            binding.itemSetoresStatus.visibility = View.VISIBLE
            configureStatusIcons(binding, sector)
        } else {
            binding.itemSetoresStatus.visibility = View.GONE
            binding.itemSetoresOffline.visibility = View.VISIBLE
        }
    }

    private fun configureStatusIcons(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        configurePerimeter(binding, sector)
        configureStay(binding, sector)
        configureInhibitSensor(binding, sector)
        configureTamper(binding, sector)
        configureShortCircuitSensor(binding, sector)
        configureBurglaryStatus(binding, sector)
        configureMemoryStatus(binding, sector)
        configure24HoursMode(binding, sector)
        configureSensorSilentMode(binding, sector)
        configureSensorBattery(sector, binding)
        configureSensorSignal(binding, sector)
        configureSensorTemperature(binding, sector)
        // Camera sectors show analytic status. Default sectors hide it and show an open or closed
        // marker instead.
        if (sector is PainelVirtual.CameraSector) {
            configureAnalyticSector(binding, sector)
        }else if (sector is PainelVirtual.DefaultSector) {
            binding.itemSetoresAnalyticsStatus.visibility = View.GONE
            configureClosedStatus(binding, sector)
            configureOpenStatus(binding, sector)
        }
    }

    private fun configureAnalyticSector(binding: ListItemSetoresBinding, sector: PainelVirtual.CameraSector) {
        with(binding.itemSetoresAnalyticsStatus) {
            // An analyticStatus that matches none of the three types leaves the view as it was.
            when (sector.analyticStatus) {
                StatusAnalytic.UNKNOWN.type -> {
                    visibility = View.GONE
                }
                StatusAnalytic.ON.type -> {
                    visibility = View.VISIBLE
                    setDrawable(context, R.drawable.ic_cam_check)
                }
                StatusAnalytic.OFF.type -> {
                    visibility = View.VISIBLE
                    setDrawable(context, R.drawable.ic_cam_x)
                }
            }
        }
    }

    private fun configureIcon(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        with(binding.itemSetoresImageView) {
            // The tint is cleared first because only hardware type 5 sets one. Otherwise a
            // recycled camera row would tint the next sensor icon.
            imageTintList = null
            when (sector.getHardwareType()) {
                2 -> setDrawable(context, R.drawable.ic_sensor_ivp)
                3 -> setDrawable(context, R.drawable.ic_sensor_magnetico)
                4 -> setDrawable(context, R.drawable.ic_sensor_optico)
                // Type 5 also hides the open and closed markers and tints the camera icon with
                // cinzaClaro.
                5 -> {
                    binding.itemSetoresAberto.visibility = View.GONE
                    binding.itemSetoresFechado.visibility = View.GONE
                    setDrawable(context, R.drawable.ic_camera)
                    imageTintList = ContextCompat.getColorStateList(
                        binding.itemSetoresImageView.context,
                        R.color.cinzaClaro
                    )
                }
                else -> setDrawable(context, R.drawable.ic_sensor_nao_definido)
            }
        }
    }

    private fun configureSensorTemperature(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        // The text is cleared on null so a recycled row shows no stale temperature.
        if (sector.getTemperature() != null) {
            binding.itemSetoresTemperatura.visibility = View.VISIBLE
            binding.itemSetoresTemperaturaTextView.text = sector.getTemperature()
        } else {
            binding.itemSetoresTemperatura.visibility = View.GONE
            binding.itemSetoresTemperaturaTextView.text = ""
        }
    }

    private fun configureOpenStatus(binding: ListItemSetoresBinding, sector: PainelVirtual.DefaultSector) {
        // Together with configureClosedStatus, exactly one of open and closed is visible, based on
        // getOpen.
        binding.itemSetoresAberto.visibility = if (sector.getOpen()) View.VISIBLE else View.GONE
    }

    private fun configureClosedStatus(binding: ListItemSetoresBinding, sector: PainelVirtual.DefaultSector) {
        binding.itemSetoresFechado.visibility = if (sector.getOpen()) View.GONE else View.VISIBLE
    }

    private fun configurePerimeter(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        // Perimeter and internal markers are complements of getStay, so exactly one of them shows.
        binding.itemSetoresPerimetro.visibility = if (sector.getStay()) View.GONE else View.VISIBLE
    }

    private fun configureStay(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetoresInterno.visibility = if (sector.getStay()) View.VISIBLE else View.GONE
    }

    private fun configureInhibitSensor(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetoresInibido.visibility = if (sector.getInhibited()) View.VISIBLE else View.GONE
    }

    private fun configureInhibitSwitch(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        with(binding.itemSetoresSwitch) {
            // The listener is replaced before isChecked is set, so a recycled switch never writes
            // into the previous row's sector. The first bind of a sector records its inhibited state
            // in inhibitArray, and later binds show the state kept there.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The listener also fires when isChecked is set below. Re-adding or removing
                    // the same number there leaves the list unchanged.
                    if (!inhibitArray.contains(sector.getNumber())) inhibitArray.add(sector.getNumber())
                } else
                    inhibitArray.remove(sector.getNumber())
            }
            // boundSectors.add returns true only on a sector's first bind. Example: inhibited
            // sector 7 is added on first bind; the user unchecks it and it is removed; after
            // scrolling back, add returns false, so 7 stays unchecked.
            if (boundSectors.add(sector.getNumber()) && sector.getInhibited() && !inhibitArray.contains(sector.getNumber()))
                inhibitArray.add(sector.getNumber())
            isChecked = inhibitArray.contains(sector.getNumber())
            // Clickable only if the panel is connected, not armed and offers
            // arme_inibindo_setores. A missing panel or missing commands gives false.
            isClickable = virtualPanel?.let {
                it.getConectado() && !it.getArmado() && it.comandos_disponiveis?.arme_inibindo_setores ?: false
            } ?: false }
    }

    private fun configureTamper(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetoresTamper.visibility = if (sector.getTamper()) View.VISIBLE else View.GONE
    }

    private fun configureShortCircuitSensor(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetoresCurto.visibility = if (sector.getShortCircuit()) View.VISIBLE else View.GONE
    }

    private fun configureBurglaryStatus(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        // Memory shows as a blinking triggered marker while the panel is armed, and as the memory
        // marker otherwise. At most one of the two is visible.
        if (sector.getMemory() && (virtualPanel?.getArmado() == true)) {
            binding.itemSetoresDisparado.visibility = View.VISIBLE
            binding.itemSetoresDisparado.fastFadeInFadeOut()
        } else {
            binding.itemSetoresDisparado.visibility = View.GONE
            // clearAnimation stops a blink left over from the row's previous sector.
            binding.itemSetoresDisparado.clearAnimation()
        }
    }

    private fun configureMemoryStatus(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        // With no panel loaded, a set memory flag shows the memory marker.
        val mem = sector.getMemory() && (virtualPanel?.let { !it.getArmado() } ?: true )
        binding.itemSetoresMemoria.visibility = if (mem) View.VISIBLE else View.GONE
    }

    private fun configure24HoursMode(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetores24horas.visibility = if (sector.is24HoursMode) View.VISIBLE else View.GONE
    }

    private fun configureSensorSilentMode(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        binding.itemSetoresSilencioso.visibility = if (sector.isSilentMode) View.VISIBLE else View.GONE
    }

    /**
     * Caso o estado da bateria seja nulo, os ícones não serão mostrados
     */
    private fun configureSensorBattery(sector: PainelVirtual.Sector, binding: ListItemSetoresBinding) {
        sector.lowBattery?.let {
            // True shows the low-battery icon and false shows the normal one, never both.
            if (it) {
                binding.itemSetoresBateria.visibility = View.GONE
                binding.itemSetoresBateriaFraca.visibility = View.VISIBLE
            } else {
                binding.itemSetoresBateria.visibility = View.VISIBLE
                binding.itemSetoresBateriaFraca.visibility = View.GONE
            }
        } ?: run {
            binding.itemSetoresBateria.visibility = View.GONE
            binding.itemSetoresBateriaFraca.visibility = View.GONE
        }
    }

    private fun configureSensorSignal(binding: ListItemSetoresBinding, sector: PainelVirtual.Sector) {
        with(binding.itemSetoresSinal) {
            sector.signal?.let {
                visibility = View.VISIBLE
                // Values 1 to 5 pick the matching drawable. Any other non-null value, such as 0 or
                // 9, uses ic_sinal_0.
                when (it) {
                    1 -> setDrawable(context, R.drawable.ic_sinal_1)
                    2 -> setDrawable(context, R.drawable.ic_sinal_2)
                    3 -> setDrawable(context, R.drawable.ic_sinal_3)
                    4 -> setDrawable(context, R.drawable.ic_sinal_4)
                    5 -> setDrawable(context, R.drawable.ic_sinal_5)
                    else -> setDrawable(context, R.drawable.ic_sinal_0)
                }
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun getBinding(parent: ViewGroup, convertView: View?): ListItemSetoresBinding =
        convertView?.let {
            // bind expects convertView to be a root that this adapter inflated earlier.
            ListItemSetoresBinding.bind(it)
        } ?: ListItemSetoresBinding.inflate(LayoutInflater.from(context), parent, false)

}
