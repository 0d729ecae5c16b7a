package br.com.quanono.fullarm.mobile.modelo.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The dashboard background: tipo_fundo 1 shows the image at imagem, 2 fills with the colour named
 * cor, 0 keeps the default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Background {
    var tipo_fundo: Int = 0
    var imagem: String? = null
    var cor: String? = null
}
