package br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.repository.DashboardRepository

/**
 * Dashboard of one system: its devices (which also feed the panel and automation mediators) and
 * its background/logo configuration. A failed device request is handed to the error handler and
 * then cleared.
 */
class DashboardViewModel(
    private val repository: DashboardRepository,
    private val tratador: TratadorDeErros
) : ViewModel() {

    private val observadorDeErro = Observer<RespostaWebClient.Status?> { status ->
        status?.let {
            tratador.trata(it)
            repository.limpaErro()
        }
    }

    init {
        repository.erro.observeForever(observadorDeErro)
    }

    fun getDispositivos(idSistema: Int): LiveData<List<Device>> =
        repository.consultarDispositivosDosSistema(idSistema)

    /**
     * Emits null when the configuration could not be read.
     */
    fun getDashboardConfig(idSistema: Int): LiveData<DashboardFundo> =
        repository.consultarConfiguracaoFundo(idSistema)

    override fun onCleared() {
        repository.erro.removeObserver(observadorDeErro)
        super.onCleared()
    }
}
