package br.com.quanono.fullarm.mobile.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A monitored system of the user (GET v1/usuario/sistemas), the one SistemaPreferences keeps as
 * the current system. Serializable because DashboardFragment receives it in its arguments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Sistema : Serializable {
    var id: Int = 0
    var descricao: String = ""
    /** The system's time zone, e.g. "America/Sao_Paulo". */
    var tz: String = ""
    var manutencao: Boolean = false
}
