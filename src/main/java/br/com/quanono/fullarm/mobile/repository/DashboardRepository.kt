/*
 * Loads a system's devices and dashboard background through the web client, converting each
 * response with switchMap into a fresh LiveData. Device responses also feed the automation and
 * panel mediators before they are emitted, so those mediators hold the same filtered list that the
 * caller observes. Non-success statuses from the device query land in erro until limpaErro clears
 * it.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.retrofit.client.DashboardWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.automacao.AutomacaoDefault
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis

class DashboardRepository(
    private val webClient: DashboardWebClient,
    val mediadorAutomacao: MediadorAutomacao,
    val mediadorDePaineis: MediadorDePaineis
) {
    val erro = MutableLiveData<RespostaWebClient.Status>()

    fun consultarDispositivosDosSistema(idSistema: Int): LiveData<List<Device>> {
        return webClient.getDevices(idSistema).switchMap { res ->
            getDispositivos(res!!)
        }
    }

    private fun getDispositivos(resposta: RespostaWebClient<List<Device>>): LiveData<List<Device>> {
        val status = resposta.status
        reportaErro(status)

        // AutomacaoDefault entries are dropped before the mediators or observers see the list; a
        // null dados stays null and is passed on unchanged.
        val dispositivos = resposta.dados?.filter { it !is AutomacaoDefault }
        atualizaDispositivos(dispositivos)

        val liveData = MutableLiveData<List<Device>>()
        liveData.postValue(dispositivos)
        return liveData
    }

    fun consultarConfiguracaoFundo(idSistema: Int): LiveData<DashboardFundo> {
        return webClient.getBackgroundConfig(idSistema).switchMap { res ->
            getConfiguracaoFundo(res!!)
        }
    }

    private fun getConfiguracaoFundo(resposta: RespostaWebClient<DashboardFundo>): MutableLiveData<DashboardFundo> {
        // Only a SUCCESS response yields a background, which falls back to an empty DashboardFundo
        // when dados is null; every other status posts null.
        if (resposta.status == RespostaWebClient.Status.SUCCESS && resposta.status != RespostaWebClient.Status.DESELIALIZE) {
            val background = resposta.dados ?: DashboardFundo()
            val liveData = MutableLiveData<DashboardFundo>()
            liveData.postValue(background)
            return liveData
        }
        val liveData = MutableLiveData<DashboardFundo>()
        liveData.postValue(null)
        return liveData
    }

    private fun atualizaDispositivos(devices: List<Device>?) {
        mediadorAutomacao.atualizaTodosDipositivos(devices)
        // Panels are the PainelVirtual subset of the devices; with no device list, the panel
        // mediator gets an empty list instead of null.
        val paienis = devices?.filterIsInstance<PainelVirtual>() ?: mutableListOf()
        mediadorDePaineis.atualizaPaineis(paienis)
    }

    private fun reportaErro(resposta: RespostaWebClient.Status) {
        val status = resposta
        if (status != RespostaWebClient.Status.SUCCESS) {
            erro.value = status
        }
    }

    fun limpaErro() {
        // Uses postValue, so it can be called off the main thread, unlike reportaErro, which sets
        // the value directly.
        erro.postValue(null)
    }
}
