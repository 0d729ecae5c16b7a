package br.com.quanono.fullarm.mobile.extrator

import org.json.JSONObject

/**
 * Extracts the text to show from the error body of a refused login request. The API answers
 * errors as `{"erros": {"<campo>": "<mensagem>", ...}}`; every message is shown, one per line.
 */
class AvisosDeLogin {

    /**
     * A body that is not JSON, or has no "erros" object, gives "" so the caller shows its generic
     * message.
     */
    fun pegaMensagem(resposta: String): String {
        return try {
            val erros = JSONObject(resposta).getJSONObject("erros")
            erros.keys().asSequence().map { erros.getString(it) }.joinToString("\n")
        } catch (e: Exception) {
            ""
        }
    }
}
