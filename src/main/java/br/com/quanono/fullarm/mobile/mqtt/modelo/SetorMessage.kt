/*
 * Turns one MQTT message into field updates on a panel sector. The constructor reads the panel id,
 * sector id and status from fixed positions in the topic segments, and the payload is kept as a
 * JSON string. atualizaPainel finds the sector whose id matches the topic. It then copies each
 * known JSON key onto that sector.
 */
package br.com.quanono.fullarm.mobile.mqtt.modelo

import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import org.json.JSONObject

class SetorMessage(topicos: MutableList<String>, private val mensagem: String) {

    /**
     * toInt runs in the constructor, so a non-numeric segment throws NumberFormatException there.
     * With six segments, idPainel comes from index 3, idSetor from index 5, and status stays null.
     */
    val idPainel: Int? = if (topicos.size >= 4) topicos[3].toInt() else null
    val status: String? = if (topicos.size >= 7) topicos[6] else null
    private val idSetor: Int? = if (topicos.size >= 6) topicos[5].toInt() else null

    fun atualizaPainel(painelVirtual: PainelVirtual) {

        // A null result, from no match or a status segment, leaves the panel unchanged.
        val sector = getSector(painelVirtual.setores)
        if (sector != null) {
            try {
                // A malformed payload throws here, before any field is written, and is caught
                // below.
                val json = JSONObject(mensagem)
                // Each subtype-only field is updated only when the sector has that subtype.
                if (sector is PainelVirtual.DefaultSector) {
                    getOptValueToUpdate(
                        json,
                        "aberto",
                        sector.open
                    ) { (sector as? PainelVirtual.DefaultSector)?.open = it }
                }

                if (sector is PainelVirtual.CameraSector) {
                    getOptValueToUpdate(
                        json,
                        "status_analitico",
                        sector.analyticStatus
                    ) { (sector as? PainelVirtual.CameraSector)?.analyticStatus = it }
                }

                // The remaining keys apply to every sector type, and an absent key leaves its
                // field as it was.
                getOptValueToUpdate(json, "tamper", sector.tamper) { sector.tamper = it }
                getOptValueToUpdate(json, "memoria", sector.memory) { sector.memory = it }
                getOptValueToUpdate(json, "inibido", sector.inhibited) { sector.inhibited = it }
                getOptValueToUpdate(json, "curto", sector.shortCircuit) { sector.shortCircuit = it }
                getOptValueToUpdate(json, "online", sector.online) { sector.online = it }
                getOptValueToUpdate(json, "sinal", sector.signal) { sector.signal = it }
                getOptValueToUpdate(json, "temperatura", sector.temperature) { sector.temperature = it }
                getOptValueToUpdate(
                    json,
                    "bateria_fraca",
                    sector.lowBattery
                ) { sector.lowBattery = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    // Reads the key using the type of the current value; if reading fails, the current value is passed back.
    private fun <T> getOptValueToUpdate(json: JSONObject, key: String, value: T, valueToUpdate: (T) -> Unit) {
        if (json.has(key)) {
            try {
                // If the current value is null or not Boolean, String or Int, no branch matches
                // and the field is not updated.
                when (value) {
                    is Boolean -> {
                        valueToUpdate(json.getBoolean(key) as T)
                    }
                    is String -> {
                        valueToUpdate(json.getString(key) as T)
                    }
                    is Int -> {
                        valueToUpdate(json.getInt(key) as T)
                    }
                }
            } catch (e: Exception) {
                // For example, "tamper":"x" makes getBoolean throw, and the old Boolean is written
                // back.
                valueToUpdate(value)
            }

        }
    }

    // A sector is only matched when the topic carries no status segment.
    private fun getSector(sectors: ArrayList<PainelVirtual.Sector>?): PainelVirtual.Sector? {

        if (sectors != null) {
            for (sector in sectors) {
                if (status == null) {
                    if (idSetor != null && idSetor == sector.id) {
                        return sector
                    }
                }
            }
        }
        // Also reached when the sector list is null.
        return null
    }
}
