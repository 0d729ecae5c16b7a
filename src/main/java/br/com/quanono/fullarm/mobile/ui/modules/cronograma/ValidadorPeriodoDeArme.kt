/*
 * Decides whether an arming period's start or end can still be postponed, and whether a chosen
 * time is acceptable, by comparing dataAtual and the chosen times with the period's bounds after
 * each is converted against dataAtual. A non-empty horarioPostergado changes the bounds: it
 * replaces the start in the start checks, and it replaces the end in the end checks when it is
 * later than that end. Stored period times go through DataHelper alone, while horarioPostergado
 * and chosen times first pass through ConversorHorarioPeriodoArme. The list adapter calls
 * verificaSeFoiPostergadoParaFim to pick which label a row shows.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma

import br.com.quanono.fullarm.mobile.helper.ConversorHorarioPeriodoArme
import br.com.quanono.fullarm.mobile.helper.DataHelper
import br.com.quanono.fullarm.mobile.modelo.PeriodoDeArme
import java.util.Calendar

class ValidadorPeriodoDeArme {
    /**
     * The functions keep no state and derive everything from their arguments, so any caller can
     * use them in any order.
     */
    companion object {

        // A postponed time replaces the start of the period; it is invalid once it reaches the end
        fun validaSePossivelPostergarInicioNesseMomento(periodoDeArme: PeriodoDeArme,
                                                        dataAtual: Calendar): Boolean {
            var inicioPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeInicio, dataAtual)
            val fimPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeFim, dataAtual)
            // Example: with a period of 08:00–18:00 postponed to 19:00, the start becomes 19:00,
            // which is not before 18:00, so the result is false. Postponed to 10:00 and checked at
            // 09:00, the result is true.
            if (periodoDeArme.horarioPostergado != "") {
                inicioPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoDeArme.horarioPostergado), dataAtual)
                if (inicioPeriodoDeArme.compareTo(fimPeriodoDeArme) >= 0) {
                    return false
                }
            }
            // The test is strictly before, so at exactly the effective start the start can no
            // longer be moved.
            return dataAtual.compareTo(inicioPeriodoDeArme) < 0
        }

        // A postponed time later than the end of the period replaces that end
        fun validaSePossivelPostergarFimNesseMomento(periodoDeArme: PeriodoDeArme,
                                                     dataAtual: Calendar): Boolean {
            var fimPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeFim, dataAtual)
            if (periodoDeArme.horarioPostergado != "") {
                val horarioPostergadoDate = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoDeArme.horarioPostergado), dataAtual)
                // A postponed time at or before the end is ignored here and the stored end stays.
                // For example, with an end of 18:00 postponed to 19:00, checking at 18:30 gives
                // true.
                if (horarioPostergadoDate.compareTo(fimPeriodoDeArme) > 0) {
                    fimPeriodoDeArme = horarioPostergadoDate
                }
            }
            return dataAtual.compareTo(fimPeriodoDeArme) < 0
        }

        /**
         * Accepts horarioSelecionado only strictly between the effective start and the end.
         * dataAtual is used only as the reference for conversion and is never compared with the
         * selection itself.
         */
        fun validaSePossivelPostergarInicioParaMomento(periodoDeArme: PeriodoDeArme,
                                                       dataAtual: Calendar,
                                                       horarioSelecionado: String): Boolean {
            val horarioSelecionadoDate = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(horarioSelecionado), dataAtual)
            var inicioPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeInicio, dataAtual)
            val fimPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeFim, dataAtual)

            if (periodoDeArme.horarioPostergado != "") {
                inicioPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoDeArme.horarioPostergado), dataAtual)
                // This is the same guard as in the start check: a postponement that already
                // reached the end makes every selection fail.
                if (inicioPeriodoDeArme.compareTo(fimPeriodoDeArme) >= 0) {
                    return false
                }
            }
            return ((horarioSelecionadoDate.compareTo(inicioPeriodoDeArme) > 0)
                    && (horarioSelecionadoDate.compareTo(fimPeriodoDeArme) < 0))
        }

        /**
         * Accepts horarioSelecionado only strictly after the effective end, which is the later of
         * the stored end and horarioPostergado. For example, an end of 18:00 postponed to 19:00
         * rejects 18:30 and 19:00 but accepts 19:30.
         */
        fun validaSePossivelPostergarFimParaMomento(periodoDeArme: PeriodoDeArme,
                                                    dataAtual: Calendar,
                                                    horarioSelecionado: String): Boolean {
            val horarioSelecionadoDate = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(horarioSelecionado), dataAtual)
            var fimPeriodoDeArme = DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeFim, dataAtual)

            if (periodoDeArme.horarioPostergado != "") {
                val horarioPostergadoDate = DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoDeArme.horarioPostergado), dataAtual)
                if (horarioPostergadoDate.compareTo(fimPeriodoDeArme) > 0) {
                    fimPeriodoDeArme = horarioPostergadoDate
                }
            }
            return horarioSelecionadoDate.compareTo(fimPeriodoDeArme) > 0
        }

        // True when the postponed time lies after the end of the period
        fun verificaSeFoiPostergadoParaFim(periodoDeArme: PeriodoDeArme,
                                           dataAtual: Calendar): Boolean {
            // Uses the same strictly-later test that lets horarioPostergado replace the end in the
            // end checks, so the row label and those checks agree.
            return periodoDeArme.horarioPostergado.isNotEmpty() &&
                    (DataHelper.converteHorarioPeriodoArmeParaData(ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoDeArme.horarioPostergado), dataAtual).compareTo(
                        DataHelper.converteHorarioPeriodoArmeParaData(periodoDeArme.horarioPeriodoArmeFim, dataAtual) ) > 0)
        }
    }


}
