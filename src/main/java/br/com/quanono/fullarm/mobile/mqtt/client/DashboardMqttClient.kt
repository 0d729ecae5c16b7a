/*
 * Subscribes to the live topics of one system through the shared MqttManager and registers the
 * panel and automation handlers as its receivers. Four system-wide wildcard topics are combined
 * with four topics for each panel device, all at QoS 1. A null system leaves everything unchanged.
 * unsubscribe delegates to the manager and only prints any exception.
 */
package br.com.quanono.fullarm.mobile.mqtt.client

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.mqtt.MqttManager

class DashboardMqttClient(
    private val mqttManager: MqttManager,
    private val painelMqttClient: PainelMqttClient,
    private val automacaoMqttClient: AutomacaoMqttClient
) {

    fun subscribe(sistema: Sistema?, devices: List<Device>) {
        sistema?.let {
            val topicos = ArrayList<String>().apply {
                add("sistema/${sistema.id}/portao/#")
                add("sistema/${sistema.id}/sonoff/#")
                add("sistema/${sistema.id}/pgm/#")
                add("sistema/${sistema.id}/dispositivo/#")
                // Panel topics come after the four system-level wildcards.
                addAll(getTopicosDoPainel(sistema.id, devices))
            }
            // A parallel array with one QoS entry per topic, in the same order.
            val qos = IntArray(topicos.size)
            configuraQosTopicos(topicos, qos)
            mqttManager.subscribe(topicos.toTypedArray(), qos)
            mqttManager.automationArrived = automacaoMqttClient
            mqttManager.panelArrived = painelMqttClient
        }
    }

    /**
     * Sets every slot to 1. For example, a system with two panels gives 4 + 8 = 12 topics, all at
     * QoS 1.
     */
    private fun configuraQosTopicos(topicos: MutableList<String>, qos: IntArray) {
        topicos.forEachIndexed { index, s ->
            qos[index] = 1
        }
    }

    fun unsubscribe() {
        try {
            mqttManager.unsubscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTopicosDoPainel(idSistema: Int, devices: List<Device>): MutableList<String> {
        val topicos = mutableListOf<String>()
        for (panel in devices) {
            // Only devices with tipo_periferico 1 count. For example, panel 7 of system 3 adds
            // "sistema/3/painel/7/armado/#" and three more topics, and an empty list adds none.
            if (panel.tipo_periferico == 1) {
                topicos.add("sistema/$idSistema/painel/${panel.id}/armado/#")
                topicos.add("sistema/$idSistema/painel/${panel.id}/tipo_arme")
                topicos.add("sistema/$idSistema/painel/${panel.id}/conectado")
                topicos.add("sistema/$idSistema/painel/${panel.id}/comando/#")
            }
        }
        return topicos
    }
}
