package br.com.quanono.fullarm.mobile.modelo

/**
 * An arm period with its start and end times and the "HH:mm" it was postponed to (empty when
 * not postponed), which ValidadorPeriodoDeArme checks before postponing.
 */
class PeriodoDeArme(
    val horarioPeriodoArmeInicio: HorarioPeriodoArme,
    val horarioPeriodoArmeFim: HorarioPeriodoArme,
    val horarioPostergado: String
)
