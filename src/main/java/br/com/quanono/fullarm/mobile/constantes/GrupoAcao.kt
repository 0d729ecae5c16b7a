/*
 * Action group codes 1 to 7, numbered apart from the device codes: PGM is group 1 but device 3.
 */
package br.com.quanono.fullarm.mobile.constantes

//Grupos de acao
const val GRUPO_PGM = 1
const val GRUPO_PAINEL = 2
const val GRUPO_PORTAO = 3
const val GRUPO_SONOFF = 4
const val GRUPO_RELE = 5
const val GRUPO_EWELINK = 6
const val GRUPO_SONOFF_DUAL_R3_CORTINA = 7
