package br.com.quanono.fullarm.mobile.modelo.chat

/**
 * A message this app publishes on the chat broker (/mensagens/ftalk), serialized by Gson with
 * these field names. tipo_mensagem is 1 for an image and 8 otherwise.
 */
class Envio {
    var id_origem: Int = 0
    var descricao_origem: String = ""
    var id_conversa: String = ""
    var indice: Int = 0
    var texto: String = ""
    var tipo_mensagem: Int = 8
    var dado_extra: Extras? = null
    /** Seconds since the epoch. */
    var timestamp_gerado: Int = 0
}
