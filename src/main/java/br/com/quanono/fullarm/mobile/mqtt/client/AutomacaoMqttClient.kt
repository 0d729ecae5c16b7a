/*
 * Receives MQTT automation messages for the current system and applies them to device objects held
 * by MediadorAutomacao. subscribe builds four wildcard topics from the stored system id, sets QoS
 * 1 on each, registers this object as the MqttManager's automation listener and then subscribes.
 * Each arrival comes in as a list of topic segments, and arrived picks a handler from the segment
 * at index 2, or from index 4 for curtains. The handler finds the device entry under the key
 * "<segment 3>-<suffix>", mutates the device and posts it again wrapped in a ResourceAutomacao.
 * Messages whose code is comando go through recebeComando instead, which posts the parsed command
 * with the device rather than changing its state.
 */
package br.com.quanono.fullarm.mobile.mqtt.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.mqtt.MessageArrived
import br.com.quanono.fullarm.mobile.mqtt.MqttManager
import br.com.quanono.fullarm.mobile.mqtt.modelo.ComandoPainelMessage
import br.com.quanono.fullarm.mobile.resource.ResourceAutomacao
import org.json.JSONObject

class AutomacaoMqttClient(
        private val mqttManager: MqttManager,
        private val preferecia: PreferencesRepository,
        private val mediadorAutomacao: MediadorAutomacao
): MessageArrived {

    /**
     * Sized once at construction from topico, so it always has four slots; building topico here
     * also reads the stored system id, but only the count is kept.
     */
    private val qos = IntArray(this.topico.size)
    private val idSistema: Int
        get() { return this.preferecia.sistema.id }
    /**
     * Computed on each access, so the topics follow whatever system id the preferences hold when
     * subscribe runs. Example: with system id 5 the first topic is sistema/5/portao/#.
     */
    private val topico: Array<String>
        get() {
            return arrayOf(
                    "sistema/${this.idSistema}/portao/#",
                    "sistema/${this.idSistema}/sonoff/#",
                    "sistema/${this.idSistema}/pgm/#",
                    "sistema/${this.idSistema}/dispositivo/#"
            )
        }

    /**
     * qos must be filled before it is handed to subscribe, otherwise every topic would go out with
     * the IntArray default of 0; the listener is registered before the subscription is made.
     */
    fun subscribe() {
        this.configuraQosTopicos()
        this.mqttManager.setAutomationArrived(this)
        this.mqttManager.subscribe(this.topico, this.qos)
    }

    /**
     * Sets QoS 1 for every topic, walking the array with a separate counter; that local counter
     * shadows the qos field, which is still reached through this.
     */
    private fun configuraQosTopicos() {
        var qos = 0
        this.topico.forEach { this.qos[qos] = 1; qos++ }
    }

    /**
     * topicos is read by position: 2 is the device type, 3 the template, 4 the code or the word
     * cortina, and 5 the curtain field. Example: [sistema, 5, sonoff, 12, ligado] goes to
     * recebeSonoff. Unknown types are ignored; getOrNull guards only indexes 2 and 4, and the
     * handlers read index 3 directly.
     */
    override fun arrived(topicos: List<String>, message: String) {
        when(topicos.getOrNull(2)) {
            TOPICO_PORTAO -> recebePortao(topicos, message)
            TOPICO_SONOFF -> recebeSonoff(topicos, message)
            TOPICO_PGM -> recebePgm(topicos, message)
            // Curtain topics are split off here, so a dispositivo topic whose index 4 is cortina
            // never reaches receiveDevice, while dispositivo/<template>/offline still does.
            TOPICO_DISPOSITIVO -> when (topicos.getOrNull(4)) {
                TOPICO_CORTINA -> recebeCortina(topicos, message)
                else -> receiveDevice(topicos, message)
            }
        }
    }

    /**
     * Needs six segments, e.g. [sistema, 5, dispositivo, 9, cortina, sentido_motor]. The device is
     * looked up under "9-8" and must be a SonoffDualR3Cortina, otherwise the message is dropped;
     * any other field name at index 5 is ignored.
     */
    private fun recebeCortina(topicos: List<String>, message: String) {

        val template    = topicos[3]
        val codigo      = topicos[5]

        if(codigo == TOPICO_CORTINA_PORCENTAGEM_ABERTURA) {
            val ld = this.mediadorAutomacao.getDevices()["$template-8"]
            var sonoff = ld?.value?.automacao as? SonoffDualR3Cortina ?: return
            // A non-numeric payload such as "abc" stores 0 rather than failing.
            sonoff.porcentagemAbertura = message.toIntOrNull() ?: 0
            // The object is mutated in place and then posted again under its own mapKey, which is
            // how observers learn of the change.
            this.mediadorAutomacao.getDevices()[sonoff.mapKey]?.postValue(ResourceAutomacao(sonoff))
        } else if(codigo == TOPICO_CORTINA_SENTIDO_MOTOR) {
            val ld = this.mediadorAutomacao.getDevices()["$template-8"]
            var sonoff = ld?.value?.automacao as? SonoffDualR3Cortina ?: return
            sonoff.sentidoMotor = message.toIntOrNull() ?: 0
            this.mediadorAutomacao.getDevices()[sonoff.mapKey]?.postValue(ResourceAutomacao(sonoff))
        }

    }

    /**
     * A codigo of ligada sets status to true only when the payload is "true" in any letter case;
     * every other payload, including "1", gives false. A missing index 4 matches neither branch
     * and is ignored.
     */
    private fun recebePgm(topicos: List<String>, message: String) {
        val template    = topicos[3]
        val codigo      = topicos.getOrNull(4)

        if(codigo == TOPICO_COMANDO) {
            this.recebeComando(topicos, message)
        } else if(codigo == TOPICO_PGM_LIGADA) {
            val ld = this.mediadorAutomacao.getDevices()["$template-3"]
            val pgm = ld?.value?.automacao as? Pgm ?: return
            pgm.status = message.toBoolean()
            this.mediadorAutomacao.getDevices()[pgm.mapKey]?.postValue(ResourceAutomacao(pgm))
        }
    }

    /**
     * Same lookup pattern as recebePgm, with the "-4" suffix: ligado and conectado set the
     * matching flag from a true/false payload, comando forwards to recebeComando, and any other
     * code does nothing.
     */
    private fun recebeSonoff(topicos: List<String>, message: String) {

        val template    = topicos[3]
        val codigo      = topicos.getOrNull(4)

        when(codigo) {

            TOPICO_SONO_LIGADO -> {
                val ld = this.mediadorAutomacao.getDevices()["$template-4"]
                var sonoff = ld?.value?.automacao as? Sonoff ?: return
                sonoff.ligado = message.toBoolean()
                this.mediadorAutomacao.getDevices()[sonoff.mapKey]?.postValue(ResourceAutomacao(sonoff))
            }

            TOPICO_CONECTADO -> {
                val ld = this.mediadorAutomacao.getDevices()["$template-4"]
                var sonoff = ld?.value?.automacao as? Sonoff ?: return
                sonoff.conectado = message.toBoolean()
                this.mediadorAutomacao.getDevices()[sonoff.mapKey]?.postValue(ResourceAutomacao(sonoff))
            }

            TOPICO_COMANDO -> this.recebeComando(topicos, message)
        }
    }

    /**
     * Unlike the other handlers, every code except comando is treated as a JSON status payload,
     * including a topic with no index 4.
     */
    private fun recebePortao(topicos: List<String>, message: String) {

        val template    = topicos[3]
        val codigo      = topicos.getOrNull(4)

        if(codigo == TOPICO_COMANDO) {
            this.recebeComando(topicos, message)
        } else {

            val ld = this.mediadorAutomacao.getDevices()["$template-2"]
            val portao = ld?.value?.automacao as? Portao ?: return

            try {

                val json = JSONObject(message)
                // Falling back to the current value means a payload without the aberto key leaves
                // the gate unchanged. Example: aberto is false and the payload is {"aberto":true},
                // so the flag flips and is posted; {"x":1} yields false and posts nothing.
                val isAberto = json.optBoolean(PORTAO_ABERTO, portao.aberto)

                // Posting only on a change keeps repeated identical status messages from notifying
                // observers.
                if(portao.aberto != isAberto) {
                    portao.aberto = isAberto
                    this.mediadorAutomacao.getDevices()[portao.mapKey]?.postValue(ResourceAutomacao(portao))
                }

            } catch (exception: Exception) {
                // Payloads that are not valid JSON end here with the gate state untouched.
                exception.printStackTrace()
            }
        }
    }

    /**
     * One template can hold an Ewelink under "-7", a Rele under "-6" and a curtain under "-8", and
     * each present entry of the right type is updated in that order.
     */
    private fun receiveDevice(topics: List<String>, message: String) {

        val template      = topics[3]
        val codigo        = topics.getOrNull(4)

        when(codigo) {

            // RELE - offline
            // EWELINK - offline
            // SONOFF_DUAL_R3_CORTINA - offline
            DEVICE_TOPIC_OFFLINE -> {

                // Ewelink
                val ke = "$template-7"
                val ld = this.mediadorAutomacao.getDevices()[ke]
                val ewelink = ld?.value?.automacao

                // A present entry of the wrong type returns from the whole method, so the Rele and
                // curtain checks below are skipped too.
                if(ewelink != null) {
                    if(ewelink !is Ewelink) return
                    // The offline payload is inverted: "true" marks the device as disconnected,
                    // and any other payload marks it as connected.
                    ewelink.conectado = !message.toBoolean()
                    this.mediadorAutomacao.getDevices()[ewelink.mapKey]?.postValue(ResourceAutomacao(ewelink))
                }

                // Rele
                val ldRele = this.mediadorAutomacao.getDevices()["$template-6"]
                val rele = ldRele?.value?.automacao

                if(rele != null) {
                    // The same early return applies here: a Rele entry of another type also skips
                    // the curtain update.
                    if(rele !is Rele) return
                    rele.connected = !message.toBoolean()
                    this.mediadorAutomacao.getDevices()[rele.mapKey]?.postValue(ResourceAutomacao(rele))
                }

                // Sonoff cortina
                val ldCortina = this.mediadorAutomacao.getDevices()["$template-8"]
                val cortina = ldCortina?.value?.automacao

                if(cortina != null) {
                    if(cortina !is SonoffDualR3Cortina) return
                    cortina.conectado = !message.toBoolean()
                    this.mediadorAutomacao.getDevices()[cortina.mapKey]?.postValue(ResourceAutomacao(cortina))
                }

            }

            // EWELINK - ligado
            // RELE - ligado
            TOPICO_DISPOSITIVO_LIGADO -> {

                // Ewelink
                val ldRele = this.mediadorAutomacao.getDevices()["$template-7"]
                val ewelink = ldRele?.value?.automacao

                if(ewelink != null) {
                    if(ewelink !is Ewelink) return
                    // Ewelink takes the payload into ligado while Rele takes it into status; both
                    // read "true" case-insensitively as on.
                    ewelink.ligado = message.toBoolean()
                    this.mediadorAutomacao.getDevices()[ewelink.mapKey]?.postValue(ResourceAutomacao(ewelink))
                }

                // Rele
                val ld = this.mediadorAutomacao.getDevices()["$template-6"]
                val rele = ld?.value?.automacao

                if(rele != null) {
                    if(rele !is Rele) return
                    rele.status = message.toBoolean()
                    this.mediadorAutomacao.getDevices()[rele.mapKey]?.postValue(ResourceAutomacao(rele))
                }
            }

            TOPICO_COMANDO  -> this.recebeComando(topics, message)
        }
    }

    /**
     * Builds a ComandoPainelMessage from the raw topic and payload, and drops the message if it
     * yields no command. Unlike the status handlers, it posts to the entry found by the
     * constructed key rather than by mapKey, passing the command along with the unchanged device.
     */
    private fun recebeComando(topicos: List<String>, message: String) {

        val mensagem = ComandoPainelMessage(topicos, message)
        val template = topicos[3]

        val comando = mensagem.toComando() ?: return
        val tipo = topicos[2]

        // A cortina topic never gets here, because arrived sends it to recebeCortina, which does
        // not forward commands.
        when(tipo) {

            TOPICO_PORTAO -> {
                val keyMap = "$template-2"
                val ldAutomacao = this.mediadorAutomacao.getDevices()[keyMap] ?: return
                val automacao = ldAutomacao.value?.automacao as? Portao ?: return
                ldAutomacao.postValue(ResourceAutomacao(automacao, comando))
            }

            TOPICO_SONOFF -> {
                val keyMap = "$template-4"
                val ldAutomacao = this.mediadorAutomacao.getDevices()[keyMap] ?: return
                val automacao = ldAutomacao.value?.automacao as? Sonoff ?: return
                ldAutomacao.postValue(ResourceAutomacao(automacao, comando))
            }

            TOPICO_PGM -> {
                val keyMap = "$template-3"
                val ldAutomacao = this.mediadorAutomacao.getDevices()[keyMap] ?: return
                val automacao = ldAutomacao.value?.automacao as? Pgm ?: return
                ldAutomacao.postValue(ResourceAutomacao(automacao, comando))
            }

            TOPICO_DISPOSITIVO -> {
                // The Ewelink and Rele entries are tried in turn; return@run skips only a block
                // whose entry is missing, so both devices can receive the same command.
                run {
                    val keyMap = "$template-7"
                    val ldAutomacao = this.mediadorAutomacao.getDevices()[keyMap] ?: return@run
                    // A present entry that is not an Ewelink stops the whole dispatch
                    val automacao = ldAutomacao.value?.automacao as? Ewelink ?: return
                    ldAutomacao.postValue(ResourceAutomacao(automacao, comando))
                }
                run {
                    val keyMap = "$template-6"
                    val ldAutomacao = this.mediadorAutomacao.getDevices()[keyMap] ?: return@run
                    // A Rele entry of another type skips only this block, unlike the Ewelink case
                    // above.
                    val automacao = ldAutomacao.value?.automacao as? Rele ?: return@run
                    ldAutomacao.postValue(ResourceAutomacao(automacao, comando))
                }
            }
        }
    }
}
