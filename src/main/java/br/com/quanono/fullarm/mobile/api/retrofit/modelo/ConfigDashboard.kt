/*
 * Dashboard configuration from JSON. Unknown fields are skipped, and absent ones keep a new
 * Background and Logomarca with the shortcut shown.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.dashboard.Background
import br.com.quanono.fullarm.mobile.modelo.dashboard.Logomarca
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ConfigDashboard {
    var background: Background = Background()
    var logomarca: Logomarca = Logomarca()

    /**
     * The JSON key is fixed here, so renaming the property does not change what is read.
     */
    @JsonProperty("pode_mostrar_atalho_solitacoes")
    var shouldShowEventRequestShortcutButton: Boolean = true
}
