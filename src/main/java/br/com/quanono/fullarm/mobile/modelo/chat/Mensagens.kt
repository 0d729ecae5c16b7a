package br.com.quanono.fullarm.mobile.modelo.chat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A page of a conversation's messages; the server sends them as an object keyed by message id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Mensagens {
    var mensagens: Map<String, Mensagem>? = null
}
