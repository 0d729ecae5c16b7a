/*
 * Applies one MQTT panel message to a PainelVirtual: topic segment 3 names the panel and segment 4
 * names the single field that the payload text overwrites.
 */
package br.com.quanono.fullarm.mobile.mqtt.modelo

import br.com.quanono.fullarm.mobile.constantes.StatusPanel
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual

class PainelMessage(topicos: List<String>, private val mensagem: String) {

    private val idPainel: Int? = topicos.getOrNull(3)?.toInt()
    private val topico: String? = topicos.getOrNull(4)

    fun getIdPainel(): Int? {
        return idPainel
    }

    fun updatePanel(virtualPanel: PainelVirtual) {
        // A field name not listed here leaves the panel unchanged.
        when (topico) {
            "descricao" -> {
                virtualPanel.descricao = mensagem
            }
            "conectado" -> {
                virtualPanel.conectado = mensagem.toBoolean()
            }
            "via_conexao" -> {
                virtualPanel.via_conexao = mensagem
            }
            "tipo_arme" -> {
                // A non-numeric payload throws here; a number matching no StatusPanel rawValue
                // leaves tipo_arme as it was.
                val status = mensagem.toInt()
                val statusPanel = StatusPanel.values().firstOrNull {
                    it.rawValue == status
                }
                statusPanel?.let {
                    virtualPanel.tipo_arme = it.rawValue
                }
            }
            "armado" -> {
                virtualPanel.armado = mensagem.toBoolean()
            }
        }
    }
}
