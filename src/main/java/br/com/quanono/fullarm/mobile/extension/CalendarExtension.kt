/*
 * Helpers that change a Calendar in place. alteraHorario overwrites only the time fields it is
 * given, and the start-of-day and end-of-day helpers build on it and return the same instance so
 * calls can be chained. toDate wraps the current instant in a Date.
 */
package br.com.quanono.fullarm.mobile.extension

import java.util.Calendar
import java.util.Date

fun Calendar.toBeginningOfDay(): Calendar {
    val zero = 0
    alteraHorario(
            horas = zero,
            minutos = zero,
            segundos = zero,
            milissegundo = zero
    )
    return this
}

fun Calendar.toEndOfDay(): Calendar {
    // Sets 23:59:59.999, the last millisecond of the same date, and leaves the date fields
    // untouched.
    val hora = 23
    val minuto = 59
    alteraHorario(
            horas = hora,
            minutos = minuto,
            segundos = minuto,
            milissegundo = 999
    )
    return this
}

private fun configuraTempo(calendario: Calendar, horas: Int, minutos: Int, segundos: Int) {
    calendario.set(Calendar.HOUR_OF_DAY, horas)
    calendario.set(Calendar.MINUTE, minutos)
    calendario.set(Calendar.SECOND, segundos)
}

/**
 * A null argument leaves its field as it was: alteraHorario(horas = 8) turns 14:30:15 into
 * 08:30:15.
 */
fun Calendar.alteraHorario(
        horas: Int? = null,
        minutos: Int? = null,
        segundos: Int? = null,
        milissegundo: Int? = null
) {
    horas?.let { set(Calendar.HOUR_OF_DAY, it) }
    minutos?.let { set(Calendar.MINUTE, it) }
    segundos?.let { set(Calendar.SECOND, it) }
    milissegundo?.let { set(Calendar.MILLISECOND, it) }
}

fun Calendar.toDate() : Date {
    return Date(this.timeInMillis)
}
