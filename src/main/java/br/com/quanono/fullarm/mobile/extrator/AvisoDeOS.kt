package br.com.quanono.fullarm.mobile.extrator

import org.json.JSONObject

/**
 * Extracts the text to show from the error body of a refused service-order request
 * (`{"erros": {"<campo>": "<mensagem>", ...}}`), one message per line.
 */
class AvisoDeOS {

    /**
     * A body that cannot be parsed is shown as it came.
     */
    fun pegaMensagem(resposta: String): String {
        return try {
            val erros = JSONObject(resposta).getJSONObject("erros")
            erros.keys().asSequence().map { erros.getString(it) }.joinToString("\n")
        } catch (e: Exception) {
            resposta
        }
    }
}
