package br.com.quanono.fullarm.mobile.helper

import br.com.quanono.fullarm.mobile.modelo.HorarioPeriodoArme

/**
 * Reads the "HH:mm" times of the arming schedule (start, end and postponed time).
 */
object ConversorHorarioPeriodoArme {

    /**
     * "22:30" gives hora 22, minuto 30. A missing or non-numeric part reads as 0, so "" is 00:00.
     */
    fun converteHorarioPeriodoArme(horario: String): HorarioPeriodoArme {
        val partes = horario.trim().split(":")
        val hora = partes.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
        val minuto = partes.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        return HorarioPeriodoArme(hora, minuto)
    }
}
