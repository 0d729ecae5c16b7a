/*
 * Turns panel web responses into results for the screens and keeps a local record of the commands
 * this device has sent. The LiveData path, buscaPaineisDoSistema through getPineis, pushes the
 * panel list into the mediator, subscribes the MQTT client on SUCCESS and otherwise publishes the
 * status on getPaineisErro. The suspend paths wrap each response in ResourceNew: data on SUCCESS,
 * or null data with an error state from errorUtil. sendCommandToPanel stores each returned command
 * in comandosEnviados, which commandWasExecutedFromThisDevice searches by id and
 * removeComandoDosEnviados shrinks by id.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.PanelWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.mqtt.client.PainelMqttClient
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class SistemaSegurancaRepository(private val client: PanelWebClient,
                                 private val mqttClient: PainelMqttClient,
                                 val mediator: MediadorDePaineis,
                                 val errorUtil: RequestErrorUtil
) {
    val getPaineisErro = MutableLiveData<RespostaWebClient.Status>()

    // Deve ser usado o getSystemPanels
    @Deprecated("Use getSystemPanels")
    fun buscaPaineisDoSistema(): LiveData<List<PainelVirtual>> {
        val paineisLiveData: LiveData<RespostaWebClient<List<PainelVirtual>>> =
                client.getVirtualPanels()

        // Each response the client emits is mapped to a fresh LiveData built by getPineis, so the
        // mediator update and the subscribe or error report run once per emitted response.
        return paineisLiveData.switchMap { resposta -> getPineis(resposta) }
    }

    suspend fun getSystemPanels(): ResourceNew<List<PainelVirtual>> {
        val paineisLiveData: RespostaWebClient2<List<PainelVirtual>> = client.getSystemVirtualPanels()

        // Any status other than SUCCESS gives a ResourceNew with null data and the view error
        // state, whatever data the response holds.
        return if (paineisLiveData.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorUtil.getViewErrorStateByResponse(paineisLiveData))
        } else {
            ResourceNew(paineisLiveData.data)
        }

    }

    suspend fun sendCommandToPanel(panel: PainelVirtual, command: Int, sectors: ArrayList<Int>?): ResourceNew<Comando> {
        val commandCenter: RespostaWebClient2<Comando> = client.sendCommand(panel.id, command, sectors)

        // Recording depends only on data being present, not on the status, and happens before the
        // result is built.
        commandCenter.data?.let { preencheListaDeComandosEnviados(it, sectors) }

        return if (commandCenter.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorUtil.getViewErrorStateByResponse(commandCenter))
        } else {
            ResourceNew(commandCenter.data)
        }
    }

    /**
     * Commands sent from this device, in send order; only sendCommandToPanel adds to it, and
     * removeComandoDosEnviados is the only removal.
     */
    private val comandosEnviados = ArrayList<Comando>();

    private fun preencheListaDeComandosEnviados(comando: Comando, setores: ArrayList<Int>?) {

        //Incluir no comando os setores inibidos desejados para cada comando
        //Variaveis de comando utilizadas apenas para ajudar
        // no controle dos comandos enviados por este dispositivo
        if (setores != null) {
            val sectors = ArrayList<Int>()
            sectors.addAll(setores)
            //New Object
            comando.setoresInibidos = ArrayList(sectors)
        }

        // The command is added whether or not sectors were given; with null sectors its
        // setoresInibidos is left unchanged.
        comandosEnviados.add(comando)
    }

    private fun getPineis(resposta: RespostaWebClient<List<PainelVirtual>>): LiveData<List<PainelVirtual>> {
        var paineis: List<PainelVirtual>? = resposta.dados
        // A null list becomes empty, so the mediator always receives a list, even when the request
        // failed.
        if (paineis == null) {
            paineis = emptyList()
        }

        mediator.atualizaPaineis(paineis)

        if (resposta.status == RespostaWebClient.Status.SUCCESS) {
            mqttClient.subscribe()
        } else {
            getPaineisErro.setValue(resposta.status)
        }

        val paineisLiveData = MutableLiveData<List<PainelVirtual>>()
        // postValue delivers the list later on the main thread, after switchMap has started
        // observing the returned LiveData.
        paineisLiveData.postValue(paineis)
        return paineisLiveData
    }

    fun commandWasExecutedFromThisDevice(command: Comando): Boolean {
        // Scans from newest to oldest and stops at the first id match; an empty list gives false.
        val iterator = comandosEnviados.listIterator(comandosEnviados.size)
        var comandoFind: Comando? = null
        while (iterator.hasPrevious()) {
            val comandoEnviado = iterator.previous()

            if (command.id == comandoEnviado.id) {
                comandoFind = comandoEnviado
                break
            }
        }
        return comandoFind != null;
    }

    fun removeComandoDosEnviados(comando: Comando): Comando? {
        var comandoRemovido: Comando? = null

        // Iterating a copy keeps its indices equal to those of comandosEnviados, and breaking
        // right after the single removal keeps that index valid. For example, ids [5, 7, 7] and a
        // command with id 7 remove index 1 only, leaving [5, 7].
        val temp = ArrayList<Comando>(comandosEnviados)
        for ((paCount, ultimoComando) in temp.withIndex()) {
            if (comando.id == ultimoComando.id) {
                comandoRemovido = comandosEnviados.removeAt(paCount)
                break
            }
        }

        return comandoRemovido
    }
}
