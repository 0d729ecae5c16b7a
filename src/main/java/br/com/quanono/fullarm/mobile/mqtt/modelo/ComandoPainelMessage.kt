/*
 * Turns a panel command message into a Comando, taking the panel and command ids from topic
 * segments 3 and 5 and the other fields from the JSON payload.
 */
package br.com.quanono.fullarm.mobile.mqtt.modelo

import br.com.quanono.fullarm.mobile.modelo.Comando

import org.json.JSONObject

class ComandoPainelMessage(topicos: List<String>, private val mensagem: String) {

    private val idPainel: Int? = topicos.getOrNull(3)?.toInt()
    private val comando: Int? = topicos.getOrNull(5)?.toInt()

    fun getIdPainel(): Int? {
        return idPainel
    }

    fun toComando(): Comando? {
        return try {
            // Unparseable JSON makes toComando return null; missing keys fall back to the optInt
            // and optString defaults.
            val json = JSONObject(mensagem)
            Comando().apply {
                id = this@ComandoPainelMessage.comando
                id_painel = this@ComandoPainelMessage.idPainel
                tipo = json.optInt("tipo")
                status = json.optInt("status")
                mensagem = json.optString("mensagem")
            }
        } catch (e: Exception) {
            null
        }
    }

}
