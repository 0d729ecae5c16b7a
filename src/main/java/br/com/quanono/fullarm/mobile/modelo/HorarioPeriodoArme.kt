package br.com.quanono.fullarm.mobile.modelo

/**
 * A time of day of an arm period, as ConversorHorarioPeriodoArme reads it from "HH:mm".
 * toString gives "HH:mm" back, which the postpone screen puts into its time field.
 */
data class HorarioPeriodoArme(val hora: Int, val minuto: Int) {
    override fun toString(): String = String.format(java.util.Locale.ROOT, "%02d:%02d", hora, minuto)
}
