package br.com.quanono.fullarm.mobile.modelo.historico

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Where a history event was requested (a help request sent with the phone's position) and by
 * whom; the coordinates stay null when the position was not known.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Localizacao : Serializable {
    var latitude: Double? = null
    var longitude: Double? = null
    var solicitado_por: String? = null
    var tipo_evento: String? = null
}
