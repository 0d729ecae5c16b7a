package br.com.quanono.fullarm.mobile.modelo.dashboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The monitoring company's logo on the dashboard, shown only when visivel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Logomarca {
    var visivel: Boolean = false
    var imagem: String? = null
}
