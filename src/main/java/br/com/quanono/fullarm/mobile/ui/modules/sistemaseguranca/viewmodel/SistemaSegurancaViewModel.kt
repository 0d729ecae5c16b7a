package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.safeGetOrDefault
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.repository.SistemaSegurancaRepository
import br.com.quanono.fullarm.mobile.resource.ResourceNew

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SistemaSegurancaViewModel(
    private val tratador: TratadorDeErros,
    private val repository: SistemaSegurancaRepository,
) : ViewModel() {

    // o app deve reagir aos comandos executados em outros dispositivos, para fazer isso ele deve reagir a mudanças inesperadas no mediator de paineis.
    // Representamos isso com o shared flow, para emitir um valor apenas quando a atualização inesperada ocorrer.
    private val _uncaughtPanelStatusMessage = MutableSharedFlow<Comando?>()
    val uncaughtPanelStatusMessage: SharedFlow<Comando?> = _uncaughtPanelStatusMessage

    // Each non-null error goes to the handler and is then reset to null. Null is ignored, so
    // the reset does not trigger handling again.
    private val observadorDeErro = Observer<RespostaWebClient.Status?> { status ->
            status?.let {
                tratador.trata(it)
                repository.getPaineisErro.postValue(null)
            }
    }

    init {
        repository.getPaineisErro.observeForever(observadorDeErro)
    }

    override fun onCleared() {
        repository.getPaineisErro.removeObserver(observadorDeErro)
        super.onCleared()
    }

    // Desejamos saber se a mudança no valor do status do painel aconteceu de forma inesperada, para isso, foi criado esta funcao.
    private fun hasReceivedCommandStatus(command: Comando?) =
        repository.mediator.comandos
            .safeGetOrDefault(command?.id_painel, null)?.value?.let { it.id == command?.id } ?: false

    fun getPaineisVirtuais(): LiveData<List<PainelVirtual>> {
        return this.repository.buscaPaineisDoSistema()
    }

    fun sendCommandToPanel(
        panel: PainelVirtual,
        command: Int,
        sectors: ArrayList<Int>? = null
    ): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            val response = repository.sendCommandToPanel(panel, command, sectors)
            // True when the send returned no error. It is posted before handleCommandResponse
            // runs.
            liveData.postValue(response.error == null)

            handleCommandResponse(response, panel)
        }

        return liveData
    }

    /**
     * This continues only when the mediator's current command for the response's panel has the
     * response's id. A null response returns early.
     */
    private suspend fun handleCommandResponse(resp: ResourceNew<Comando>, panel: PainelVirtual) {
        // Certificar-se de que a resposta não é proveniente de um comando enviado pelo celular
        if (!hasReceivedCommandStatus(resp.data)) {
            return
        }
        repository.mediator.comandos[panel.id]?.value?.let {
            // This emits the mediator's current command, not the response. No replay is kept, so
            // later collectors miss it.
            _uncaughtPanelStatusMessage.emit(it)
        }
    }

    fun commandWasExecutedFromThisDevice(command: Comando) =
        repository.commandWasExecutedFromThisDevice(command)

    // Retorna true caso o comando seja removido da fila de enviados.
    // retorna false caso contrario.
    fun removeCommandFromSentQueue(command: Comando): Boolean {
       return repository.removeComandoDosEnviados(command) != null
    }

}
