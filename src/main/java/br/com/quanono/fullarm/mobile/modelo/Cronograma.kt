package br.com.quanono.fullarm.mobile.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * An arm period of the system's schedule for one weekday, with times as "HH:mm";
 * postergado_para is empty unless the period was postponed today. Serializable because the
 * postpone screen receives it as a navigation argument.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Cronograma : Serializable {
    var id: Int = 0
    var inicio: String = ""
    var fim: String = ""
    var postergado_para: String = ""
}
