package br.com.quanono.fullarm.mobile.mqtt.modelo

/**
 * A siren message of a panel: topic sistema/{id}/painel/{idPainel}/sirene, payload "true" while
 * it sounds. Both values are null when the topic or the payload does not carry them.
 */
class SireneMessage(topicos: List<String>, mensagem: String) {
    val idPainel: Int? = topicos.getOrNull(3)?.toIntOrNull()
    val statusSirene: Boolean? = mensagem.trim().lowercase().toBooleanStrictOrNull()
}
