/*
 * Loads automation devices and sends commands through the web client, dropping every
 * AutomacaoDefault entry from device lists. A successful full load also subscribes the MQTT client
 * and hands the filtered devices to the mediator, while a failed one returns the error state built
 * by errorUtil. The LiveData paths report non-success statuses to requestError. Ids of commands
 * sent from here are remembered in comandosEnviados, so later incoming commands can be checked
 * against them and removed.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.DevicesWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status.SUCCESS
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.automacao.AutomacaoDefault
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.mqtt.client.AutomacaoMqttClient
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class AutomacaoRepository(
    private val mqttClient: AutomacaoMqttClient,
    private val webClient: DevicesWebClient,
    private val mediator : MediadorAutomacao,
    private val errorUtil: RequestErrorUtil,
) {
    /**
     * Written with value in reportaErro, which runs inside switchMap on the main thread, and
     * cleared with postValue(null) in limpaErro.
     */
    val requestError = MutableLiveData<Status>()
    /**
     * A plain list that allows duplicates; removal drops only the first match.
     */
    val comandosEnviados = mutableListOf<Int>()

    suspend fun getAllDevices(): ResourceNew<List<Device>> {

        val respostaAutomacao = webClient.getAllAutomations()
        val response = if (respostaAutomacao.status == RespostaWebClient2.Status.SUCCESS) {
            // If data is null, devices stays null and that null reaches both the mediator and
            // ResourceNew.
            val devices = respostaAutomacao.data?.filter { it !is AutomacaoDefault }
            // Subscribes again on every successful load.
            conectarMqtt()
            mediator.atualizaTodosDipositivos(devices)

            ResourceNew(devices)
        } else
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(respostaAutomacao))

        return response
    }

    fun enviaComando(comando: EnviarComando): LiveData<Boolean> {
        // Each emission of the web LiveData is turned into a new single-value LiveData by
        // comandoEnviado.
        return webClient.sendCommandToSensor(comando)
            .switchMap { resposta -> comandoEnviado(resposta) }
    }

    fun buscaAutomacoesVinculadas(
        idCamera: Int, modeloCam: Int
    ): LiveData<List<Device>> {
        return webClient.getDeviceLinkedAutomationCamera(idCamera, modeloCam)
            .switchMap { resposta -> getAutomacoesSemMqtt(resposta) }
    }

    private fun conectarMqtt() {
        mqttClient.subscribe()
    }

    private fun getAutomacoesSemMqtt(
        respostaAutomacao: RespostaWebClient<List<Device>>
    ): LiveData<List<Device>> {

        val automacoes = respostaAutomacao.dados?.filter { it !is AutomacaoDefault }
        // The filtered list is still posted after an error, or null when dados is absent.
        reportaErro(respostaAutomacao.status)

        val sucesso = MutableLiveData<List<Device>>()
        sucesso.postValue(automacoes)

        return sucesso
    }

    private fun comandoEnviado(comando: RespostaWebClient<Comando>): LiveData<Boolean> {
        reportaErro(comando.status)
        // The id is recorded whenever the response carries one, whatever the status.
        comando.dados?.id?.let { comandosEnviados.add(it) }

        val data = MediatorLiveData<Boolean>()
        // Emits true only for SUCCESS.
        data.postValue(comando.status == SUCCESS)
        return data
    }

    private fun reportaErro(resposta: Status) {
        if (resposta != SUCCESS) {
            requestError.value = resposta
        }
    }

    fun limpaErro() {
        requestError.postValue(null)
    }

    fun commandWasSentFromThisDevice(commandId: Int) =
        comandosEnviados.find { commandId == it } != null

    /**
     * Returns true if an entry was removed.
     */
    fun removeCommandFromQueue(commandId: Int) = comandosEnviados.remove(commandId)
}
