/*
 * Dashboard background settings from JSON: a tipo_fundo code defaulting to 0, plus an optional
 * image and colour.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PersonalizationDashboardFields(
    val tipo_fundo: Int = 0,
    val imagem: String? = null,
    val cor: String? = null
)
