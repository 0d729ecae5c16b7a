package br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.service

import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.PeriodDateSelectorView
import java.util.Calendar

/**
 * Turns the preset periods of PeriodDateSelectorView into dates.
 */
class SelectIntervalViewService {

    /**
     * TODAY: today; YESTERDAY: yesterday; WEEK: the last seven days, today included; each from
     * the start of the first day to the end of the last. SPECIFIC (dates typed by the user) and
     * unknown values give nulls.
     */
    fun applySelectedPeriod(selectedPeriod: Int, callback: (Calendar?, Calendar?) -> Unit) {
        val inicio = Calendar.getInstance().toBeginningOfDay()
        val fim = Calendar.getInstance().toEndOfDay()
        when (selectedPeriod) {
            PeriodDateSelectorView.TODAY -> callback(inicio, fim)
            PeriodDateSelectorView.YESTERDAY -> {
                inicio.add(Calendar.DAY_OF_MONTH, -1)
                fim.add(Calendar.DAY_OF_MONTH, -1)
                callback(inicio, fim)
            }
            PeriodDateSelectorView.WEEK -> {
                inicio.add(Calendar.DAY_OF_MONTH, -6)
                callback(inicio, fim)
            }
            else -> callback(null, null)
        }
    }
}
