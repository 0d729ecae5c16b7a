/*
 * Keeps one automation device observable while MQTT updates for it arrive. subscribe stores the
 * device, builds one wildcard topic for its kind, subscribes with QoS 1 and registers this object
 * with MqttManager as the receiver. arrived then routes each message by its topic segments to a
 * handler that mutates that same stored device and reposts it. The device LiveData is the only
 * state shared between subscribing and receiving, so subscribe must run first. connect,
 * unsubscribe and disconnect just delegate to MqttManager and print any exception.
 */
package br.com.quanono.fullarm.mobile.mqtt.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.mqtt.MessageArrived
import br.com.quanono.fullarm.mobile.mqtt.MqttManager

class PlayerAoVivoMqttClient(private val mqttManager: MqttManager) : MessageArrived {

    /**
     * Holds the very object passed to subscribe; handlers change its fields in place and repost it
     * so observers see each update.
     */
    private val _device = MutableLiveData<Device>()
    val device: LiveData<Device>
        get() = _device

    private lateinit var topicos: List<String>

    fun subscribe(sistema: Sistema?, device: Device) {
        _device.value = device
        // Each supported kind yields one topic ending in #, e.g. a Pgm with id 7 in system 3 gives
        // sistema/3/pgm/7/#; other kinds get an empty list. The string is built even when sistema
        // is null, but the subscription below is then skipped.
        topicos = when (device) {
            is Pgm -> mutableListOf("sistema/${sistema?.id}/pgm/${device.id}/#")
            is Sonoff -> mutableListOf("sistema/${sistema?.id}/sonoff/${device.id}/#")
            is Ewelink -> mutableListOf("sistema/${sistema?.id}/dispositivo/${device.id}/#")
            is Rele -> mutableListOf("sistema/${sistema?.id}/dispositivo/${device.id}/#")
            else -> mutableListOf()
        }
        sistema?.let {
            // One QoS entry per topic, so both arrays passed to subscribe have equal length.
            val qos = IntArray(topicos.size)
            configuraQosTopicos(topicos, qos)
            mqttManager.subscribe(topicos.toTypedArray(), qos)
            // Registering after subscribing sends later arrivals to arrived.
            mqttManager.setAutomationArrived(this@PlayerAoVivoMqttClient)
        }
    }

    private fun configuraQosTopicos(
        topicos: List<String>,
        qos: IntArray
    ) {
        for (i in topicos.indices) {
            qos[i] = 1
        }
    }

    fun unsubscribe() {
        try {
            mqttManager.unsubscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        try {
            mqttManager.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect() {
        try {
            mqttManager.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * topicos is the topic split into segments: for sistema/3/sonoff/9/ligado, index 2 is sonoff
     * and index 4 is ligado; getOrNull makes short topics fall through unhandled.
     */
    override fun arrived(topicos: List<String>, message: String) {
        when (topicos.getOrNull(2)) {
            "pgm" -> recebePgm(topicos, message)
            "sonoff" -> recebeSonoff(topicos, message)
            "dispositivo" -> receiveDevice(topicos, message)
        }
    }

    private fun recebePgm(topicos: List<String>, message: String) {
        when (topicos.getOrNull(4)) {
            "ligada" -> {
                try {
                    // The cast throws if the stored device is not a Pgm, and the catch then drops
                    // the message. toBoolean gives true only for the text true, in any letter
                    // case.
                    val pgm = _device.value as Pgm
                    pgm.status = message.toBoolean()
                    // postValue may be called from any thread and delivers the value on the main
                    // thread.
                    _device.postValue(pgm)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun recebeSonoff(topicos: List<String>, message: String) {
        when (topicos.getOrNull(4)) {
            "conectado" -> {
                try {
                    val sonoff = _device.value as Sonoff
                    sonoff.conectado = message.toBoolean()
                    _device.postValue(sonoff)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "ligado" -> {
                try {
                    val sonoff = _device.value as Sonoff
                    sonoff.ligado = message.toBoolean()
                    _device.postValue(sonoff)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun receiveDevice(topicos: List<String>, message: String) {
        when (topicos.getOrNull(4)) {
            "ligado" -> {
                try {
                    // Ewelink and Rele share the dispositivo topic, so the stored device's type
                    // decides which field is set.
                    if (_device.value is Ewelink) {
                        val ewel: Ewelink? = _device.value as? Ewelink
                        ewel?.let {
                            it.ligado = message.toBoolean()
                            _device.postValue(it)
                        }
                    } else if (_device.value is Rele) {
                        val rel: Rele? = _device.value as? Rele
                        rel?.let {
                            it.status = message.toBoolean()
                            _device.postValue(it)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "offline" -> {
                if (_device.value is Ewelink) {
                    val ewel: Ewelink? = _device.value as? Ewelink
                    ewel?.let {
                        // The offline payload is the inverse of connectivity, so true marks the
                        // device disconnected.
                        it.conectado = !message.toBoolean()
                        _device.postValue(it)
                    }
                } else if (_device.value is Rele) {
                    val rel: Rele? = _device.value as? Rele
                    rel?.let {
                        it.connected = !message.toBoolean()
                        _device.postValue(it)
                    }
                }
            }
        }
    }
}
