package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The first and last day a camera's recorder holds (POST v1/camera/{id}/diasgravacao), as date
 * strings; the recordings screen limits its date picker to them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class IntervaloGravacao {
    var inicio: String? = null
    var fim: String? = null
}
