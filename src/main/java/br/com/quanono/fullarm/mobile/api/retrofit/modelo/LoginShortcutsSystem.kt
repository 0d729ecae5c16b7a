/*
 * Groups login shortcuts under their system, reading desc_sistema and atalhos from JSON. Each is
 * null when absent, and unknown fields are ignored.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.shortcut.Shortcut
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LoginShortcutsSystem(
    @JsonProperty("desc_sistema")
    val systemDescription: String? = null,

    @JsonProperty("atalhos")
    val shortcuts: List<Shortcut>? = null
)
