/*
 * Exposes one virtual panel's live state to the UI, sends commands to that panel and turns command
 * status changes into ResourceComando values. painel, sirene and the command stream are read from
 * the repository mediator's per-panel maps, keyed by painelVirtual.id. sendCommand runs the
 * repository call in viewModelScope. handleCommandResponse then checks whether the mediator
 * already holds the same command. If it does, it passes that command through atualizaComando and
 * emits it on uncaughtPanelStatusMessage. statusComando applies the same conversion to every
 * command change the mediator publishes.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.extension.safeGetOrDefault
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.repository.SistemaSegurancaRepository
import br.com.quanono.fullarm.mobile.resource.ResourceComando
import br.com.quanono.fullarm.mobile.resource.ResourceNew

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PainelViewModel(
    private val repository: SistemaSegurancaRepository,
    val painelVirtual: PainelVirtual
) : ViewModel() {

    // o app deve reagir aos comandos executados em outros dispositivos, para fazer isso ele deve reagir a mudanças inesperadas no mediator de paineis.
    // Representamos isso com o shared flow, para emitir um valor apenas quando a atualização inesperada ocorrer.
    private val _uncaughtPanelStatusMessage = MutableSharedFlow<ResourceComando<Comando>>()
    /**
     * MutableSharedFlow is created with no replay, so a value emitted while nothing collects is
     * dropped and late collectors never see it.
     */
    val uncaughtPanelStatusMessage: SharedFlow<ResourceComando<Comando>> = _uncaughtPanelStatusMessage

    val status: MutableLiveData<Int> = MutableLiveData()
    val painel: MutableLiveData<PainelVirtual> = repository.mediator.paineis[painelVirtual.id] as MutableLiveData
    val sirene: MutableLiveData<Boolean> = repository.mediator.sireneAtiva[painelVirtual.id] as MutableLiveData
    fun get_status() : Int?{
        return this.status.value
    }

    // Desejamos saber se a mudança no valor do status do painel aconteceu de forma inesperada, para isso, foi criado esta funcao.
    private fun hasReceivedCommandStatus(command: Comando?) : Boolean {
        // True only when the mediator holds a command for the command's panel and its id equals
        // the given command's id.
        val statusPainel: Comando? = repository.mediator.comandos.safeGetOrDefault(command?.id_painel, null)?.value
        return statusPainel != null && statusPainel.id == command?.id
    }

    fun statusComando(): LiveData<ResourceComando<Comando>>? {
        // Returns null when the mediator has no command entry for this panel; every new command
        // value gets a fresh LiveData from atualizaComando.
        return (repository.mediator.comandos[painelVirtual.id])?.switchMap { comando ->
            atualizaComando(comando)
        }
    }

    /**
     * The value is set synchronously, so callers such as handleCommandResponse can read it right
     * after the call; a null command yields a LiveData with no value.
     */
    private fun atualizaComando(comando: Comando?): LiveData<ResourceComando<Comando>> {
        val statusComando = MutableLiveData<ResourceComando<Comando>>()
        comando?.let {
            when {
                // The greater-than-3 branch is checked before the equals-3 branch. For example,
                // status 4 with a matching sent entry gives ResourceComando(comando, true, true)
                // and copies setoresInibidos from the removed entry; with no sent entry it gives
                // (comando, false, true).
                comando.status!! > 3 -> repository.removeComandoDosEnviados(comando)
                    ?.let {
                        comando.setoresInibidos = it.setoresInibidos
                        statusComando.value = ResourceComando(comando, true, true)
                    } ?: run {
                    statusComando.value = ResourceComando(comando, false, true)
                }
                comando.status!! == 3 -> statusComando.value = ResourceComando(comando, fim = true)
                else -> statusComando.value = ResourceComando(comando)
            }
        }
        return statusComando
    }

    fun sendCommand(command: Int, sectors: ArrayList<Int>? = null): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = repository.sendCommandToPanel(painelVirtual, command, sectors)
            // Posts true when the response carries no error, before any status handling runs.
            liveData.postValue(response.error == null)

            handleCommandResponse(response, painelVirtual)
        }
        return liveData
    }

    private suspend fun handleCommandResponse(resp: ResourceNew<Comando>, panel: PainelVirtual) {
        // Certificar-se de que a resposta não é proveniente de um comando enviado pelo celular
        if (!hasReceivedCommandStatus(resp.data)) {
            return
        }
        // Emits the mediator's current command for the panel, not resp.data.
        repository.mediator.comandos[panel.id]?.value?.let {
            atualizaComando(it)
                .value?.let {
                    _uncaughtPanelStatusMessage.emit(it)
                }
        }
    }

     fun atualizaStatus(painelVirtual: PainelVirtual){
        val statusPanel = painelVirtual.status
        // Stores only the raw status value, which get_status reads back.
        this.status.value = statusPanel.rawValue
    }


}
