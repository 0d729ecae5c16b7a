/*
 * Percentage bands for how far a curtain is open. 0 is closed and 100 is fully open. Seven ranges
 * run back to back from 1 to 99, with no gap or overlap.
 */
package br.com.quanono.fullarm.mobile.constantes

object PorcentagemAberturaCortina {
    const val TOTAL_ABERTA = 100
    const val TOTAL_FECHADA = 0
    val PARCIALMENTE_ABERTO_1 = 1..15
    val PARCIALMENTE_ABERTO_2 = 16..30
    val PARCIALMENTE_ABERTO_3 = 31..45
    val PARCIALMENTE_ABERTO_4 = 46..60
    val PARCIALMENTE_ABERTO_5 = 61..75
    val PARCIALMENTE_ABERTO_6 = 76..90
    val PARCIALMENTE_ABERTO_7 = 91..99
}
