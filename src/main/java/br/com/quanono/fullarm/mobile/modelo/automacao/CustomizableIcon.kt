/*
 * Contract for models whose icon name or URL is read from the JSON key "icone".
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
interface CustomizableIcon {

    @get:JsonProperty("icone")
    val icon: String?
}
