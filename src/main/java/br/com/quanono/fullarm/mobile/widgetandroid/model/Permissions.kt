/*
 * Holds feature flags that Jackson fills from JSON and skips any property not declared here. Each
 * flag starts false, so a key missing from the JSON leaves its feature off. The custom setters
 * only assign the field, so they behave like default setters.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Permissions {
    var entrada_assistida_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }

    var emergencia_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }

    var incendio_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }

    var panico_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }

    var ronda_acompanhamento_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }

    var ronda_demanda_ativo = false
        set(buscarInforUsuario) {
            field = buscarInforUsuario
        }
}
