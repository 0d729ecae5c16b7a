package br.com.quanono.fullarm.mobile.api.retrofit.modelo

/**
 * Body of PATCH v1/agendamento/{id}/adiar: how long to snooze a reminder.
 */
class Soneca(val horas: Int, val minutos: Int)
