package br.com.quanono.fullarm.mobile.modelo

/**
 * A time of day of an arm period, as ConversorHorarioPeriodoArme reads it from "HH:mm".
 */
data class HorarioPeriodoArme(val hora: Int, val minuto: Int)
