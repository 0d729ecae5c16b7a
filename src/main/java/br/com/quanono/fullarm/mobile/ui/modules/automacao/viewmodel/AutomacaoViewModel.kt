package br.com.quanono.fullarm.mobile.ui.modules.automacao.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.repository.AutomacaoRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Automations screen (and the automation cells of the dashboard): loads the system's devices,
 * sends commands to them and remembers which commands this phone sent, so that only those show
 * an error dialog when they fail.
 */
class AutomacaoViewModel(private val repository: AutomacaoRepository) : ViewModel() {

    /**
     * Each error of a device list request reaches one collector once.
     */
    private val mErrors = Channel<ErrorState>(Channel.BUFFERED)
    val errors: Flow<ErrorState> = mErrors.receiveAsFlow()

    /**
     * Emits the device list, or null when the request failed (the error goes out through errors).
     */
    fun updateDevices(): LiveData<List<Device>?> {
        val devices = MutableLiveData<List<Device>?>()
        viewModelScope.launch {
            val resource = repository.getAllDevices()
            resource.error?.let { mErrors.send(it) }
            devices.postValue(resource.data)
        }
        return devices
    }

    fun enviarComando(comando: EnviarComando): LiveData<Boolean> = repository.enviaComando(comando)

    fun commandWasSentFromThisDevice(commandId: Int): Boolean =
        repository.commandWasSentFromThisDevice(commandId)

    /**
     * True when the command was in the sent queue (and is now removed from it).
     */
    fun removeCommandFromSentQueue(commandId: Int): Boolean =
        repository.removeCommandFromQueue(commandId)
}
