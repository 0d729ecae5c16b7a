package br.com.quanono.fullarm.mobile.modelo.lembrete

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * An arm reminder ("agendamento") of a virtual panel, as GET returns it and POST/PUT
 * v1/agendamento send it back. Serializable because the reminder form receives it as a
 * navigation argument.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class LembreteArme : Serializable {
    var id: Int = 0
    var id_usuario: Int = 0
    var id_painel_virtual: Int = 0
    var descricao_painel_virtual: String = ""

    /** 1 arm, 2 arm stay, 3 disarm. */
    var tipo: Int = 1

    /** Date and time of the reminder, as the server writes dates. */
    var data: String = ""
    var repetir: Repetir = Repetir()
    var ativo: Boolean = true

    /** Runs the command itself instead of only reminding. */
    var auto_armar: Boolean = false
    var continuar_lembrando: Boolean = false
    var continuar_lembrando_exec: Boolean = false
    var criado_por: String = ""
    var data_proxima_exec: String = ""

    /** The weekdays the reminder repeats on. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Repetir : Serializable {
        var dom: Boolean = false
        var seg: Boolean = false
        var ter: Boolean = false
        var qua: Boolean = false
        var qui: Boolean = false
        var sex: Boolean = false
        var sab: Boolean = false
    }
}
