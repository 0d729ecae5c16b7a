/*
 * Fetches the automations linked to a camera through an AutomacaoRepository injected by Koin, and
 * exposes that repository's error status to the screen.
 */
package br.com.quanono.fullarm.mobile.ui.player.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.repository.AutomacaoRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AutomacoesVinculadasViewModel : ViewModel(), KoinComponent {

    private val repository: AutomacaoRepository by inject()

    /**
     * This is the repository's own requestError instance, so observers see failure statuses the
     * repository posts there.
     */
    val erro: MutableLiveData<RespostaWebClient.Status> = repository.requestError

    fun getAutomacoes(idCamera: Int, modeloCam: Int): LiveData<List<Device>> {
        // Passes both ids unchanged and returns whatever LiveData the repository produces for
        // them.
        return repository.buscaAutomacoesVinculadas(idCamera, modeloCam)
    }

}
