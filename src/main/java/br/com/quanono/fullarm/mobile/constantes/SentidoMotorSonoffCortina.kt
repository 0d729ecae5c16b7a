/*
 * Integer codes for the curtain motor direction: stopped, opening or closing.
 */
package br.com.quanono.fullarm.mobile.constantes

object SentidoMotorSonoffCortina {
    const val ABRINDO = 1
    const val FECHANDO = 2
    const val PARADO = 0
}
