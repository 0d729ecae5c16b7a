/*
 * Loads automation devices and security panels in parallel and publishes them, grouped by kind,
 * through a state flow. Each updateDevices call emits Loading, runs two coroutines that each
 * rebuild their own entries of one shared map, waits for both, then emits Success wrapping that
 * map. The device coroutine writes the Gate, Pgm, Sonoff and Rele keys and the panel coroutine
 * writes only the Panel key, so the two never write the same entry.
 */
package br.com.quanono.fullarm.mobile.ui.bottomsheet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.repository.AutomacaoRepository
import br.com.quanono.fullarm.mobile.repository.SistemaSegurancaRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddActionViewModel(
    private val automationRepository: AutomacaoRepository,
    private val panelRepository: SistemaSegurancaRepository
) : ViewModel() {

    /**
     * Keys of the grouped map; Panel is filled from the panel repository and the others from the
     * device repository.
     */
    sealed class PeripheralsType {
        object Gate : PeripheralsType()
        object Pgm : PeripheralsType()
        object Rele : PeripheralsType()
        object Sonoff : PeripheralsType()
        object Panel : PeripheralsType()
    }

    sealed class State {
        object Loading : State()
        /**
         * A new instance is built for each emission, and since it is not a data class, each
         * Success is a distinct value for the state flow.
         */
        class Success<T : Any?>(val data: T) : State()
    }

    /**
     * Keys appear only once a fetch returns data, so before that a lookup yields null.
     */
    private val peripherals: MutableMap<PeripheralsType, MutableList<Any>> = mutableMapOf()
    private val mState = MutableStateFlow<State>(State.Loading)
    private val state: StateFlow<State> = mState

    private fun clearDevicesList() {
        peripherals[PeripheralsType.Gate] = mutableListOf()
        peripherals[PeripheralsType.Pgm] = mutableListOf()
        peripherals[PeripheralsType.Sonoff] = mutableListOf()
        peripherals[PeripheralsType.Rele] = mutableListOf()
    }

    private fun clearPanelsList() {
        peripherals[PeripheralsType.Panel] = mutableListOf()
    }

    fun getState(): StateFlow<State> = state

    /**
     * Returns the launched Job.
     */
    fun updateDevices() = viewModelScope.launch {
        mState.emit(State.Loading)

        listOf(
            async {
                val resource = automationRepository.getAllDevices()
                // When data is null the lists are not cleared, so the previous devices are
                // published again.
                resource.data?.let { devices ->
                    clearDevicesList()

                    // Ewelink and dual R3 curtain devices are grouped with Sonoff
                    devices.forEach {
                        // Items that match no branch are left out of every list.
                        when (it) {
                            is Portao -> peripherals[PeripheralsType.Gate]?.add(it)
                            is Pgm -> peripherals[PeripheralsType.Pgm]?.add(it)
                            is Sonoff -> peripherals[PeripheralsType.Sonoff]?.add(it)
                            is Ewelink -> peripherals[PeripheralsType.Sonoff]?.add(it)
                            is SonoffDualR3Cortina -> peripherals[PeripheralsType.Sonoff]?.add(it)
                            is Rele -> peripherals[PeripheralsType.Rele]?.add(it)
                        }
                    }

                }
            },
            async {
                val resource = panelRepository.getSystemPanels()
                // Panels follow the same rule, so no data leaves the previous Panel list in place.
                resource.data?.let { panels ->
                    clearPanelsList()
                    peripherals[PeripheralsType.Panel] = panels.toMutableList()
                }
            }
        ).awaitAll()

        // Emitted even when both fetches returned no data, and the same map instance is sent every
        // time.
        mState.emit(State.Success(peripherals))
    }
}
