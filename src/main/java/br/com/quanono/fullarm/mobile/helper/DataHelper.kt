package br.com.quanono.fullarm.mobile.helper

import br.com.quanono.fullarm.mobile.modelo.HorarioPeriodoArme
import java.util.Calendar

/**
 * Date arithmetic of the arming schedule.
 */
object DataHelper {

    /**
     * The given time of the arming period on dataAtual's day (seconds and milliseconds zeroed), so
     * it can be compared with dataAtual. dataAtual itself is not changed.
     */
    fun converteHorarioPeriodoArmeParaData(horario: HorarioPeriodoArme, dataAtual: Calendar): Calendar {
        return (dataAtual.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, horario.hora)
            set(Calendar.MINUTE, horario.minuto)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
