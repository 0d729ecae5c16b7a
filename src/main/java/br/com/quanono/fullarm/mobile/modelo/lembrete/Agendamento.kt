package br.com.quanono.fullarm.mobile.modelo.lembrete

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Body of GET v1/agendamento/sistema/{id}/login/{id}: the user's arm reminders of the system.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Agendamento {
    var agendamentos: List<LembreteArme>? = null
}
