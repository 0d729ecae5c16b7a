/*
 * Acts as the MessageArrived receiver that MqttManager calls for panel topics. subscribe()
 * registers this object and subscribes to every panel topic of the stored system at QoS 0.
 * arrived() takes the panel ID and subtopic from the split topic and ignores panels that
 * MediadorDePaineis does not hold. Siren and command updates are passed to the mediator; sector
 * and panel updates change the panel inside its LiveData and post it again.
 */
package br.com.quanono.fullarm.mobile.mqtt.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.mqtt.MessageArrived
import br.com.quanono.fullarm.mobile.mqtt.MqttManager
import br.com.quanono.fullarm.mobile.mqtt.modelo.ComandoPainelMessage
import br.com.quanono.fullarm.mobile.mqtt.modelo.PainelMessage
import br.com.quanono.fullarm.mobile.mqtt.modelo.SetorMessage
import br.com.quanono.fullarm.mobile.mqtt.modelo.SireneMessage

private const val TOPICO_SIRENE = "sirene"
private const val TOPICO_SETOR = "setor"

class PainelMqttClient(
    private val mqttManager: MqttManager,
    private val preferecia: PreferencesRepository,
    private val mediadorDePaineis: MediadorDePaineis
) : MessageArrived {
    /**
     * Read from preferences on every access; the !! throws if no system is stored when subscribe()
     * runs.
     */
    private val idSistema: Int
        get() = preferecia.sistema!!.id

    private val topico: Array<String>
        get() = arrayOf("sistema/$idSistema/painel/#")

    /**
     * Used with topico, which is a single-element array, so the one topic and one QoS line up.
     */
    private val qos = intArrayOf(0)

    fun subscribe() {
        mqttManager.panelArrived = this
        mqttManager.subscribe(topico, qos)
    }

    override fun arrived(topicos: MutableList<String>, message: String) {
        // Topic layout: sistema/<id>/painel/<idPainel>/<subtopico>
        val idPanel = topicos.getOrNull(3)?.toInt() ?: return
        val temPanel = mediadorDePaineis.paineis.containsKey(idPanel)
        if (temPanel) {
            // Any fifth segment other than those listed, or none at all, goes to recebeuPainel.
            // For example, "sistema/3/painel/7/sirene" goes to recebeuSirene for panel 7.
            when (topicos.getOrNull(4)) {
                TOPICO_SIRENE -> recebeuSirene(SireneMessage(topicos, message))
                TOPICO_SETOR -> recebeuSetor(SetorMessage(topicos, message))
                "comando" -> recebeuComando(topicos, message)
                else -> recebeuPainel(PainelMessage(topicos, message))
            }
        }
    }

    private fun recebeuSirene(sirene: SireneMessage) {
        // A message where either the panel ID or the status could not be parsed is ignored.
        if (sirene.idPainel != null && sirene.statusSirene != null) {
            mediadorDePaineis.autalizaSirene(sirene.idPainel, sirene.statusSirene)
        }
    }

    private fun recebeuPainel(painelMessage: PainelMessage) {
        val liveData = mediadorDePaineis.paineis.get(painelMessage.getIdPainel())
        // Does nothing if the panel has no LiveData or if its value is null. The existing object
        // is changed in place and posted again; postValue allows this from the MQTT callback
        // thread.
        liveData?.let {
            val panel = liveData.value
            panel?.let {
                painelMessage.updatePanel(it)
                mediadorDePaineis.paineis[it.id]?.postValue(it)
            }
        }
    }

    private fun recebeuSetor(setorMessage: SetorMessage) {
        val liveData = mediadorDePaineis.paineis.get(setorMessage.idPainel)
        liveData?.let {
            val panel = liveData.value
            panel?.let {
                if (setorMessage.status == null) {
                    setorMessage.atualizaPainel(it)
                    mediadorDePaineis.paineis[it.id]?.postValue(it)
                }
            }
        }
    }

    private fun recebeuComando(topicos: MutableList<String>, message: String) {
        val comando = ComandoPainelMessage(topicos, message).toComando()
        // A null from toComando() leaves the mediator unchanged.
        comando?.let {
            mediadorDePaineis.atualizaComando(it)
        }
    }
}
