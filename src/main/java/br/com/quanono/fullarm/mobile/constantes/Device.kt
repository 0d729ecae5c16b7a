/*
 * Integer codes 1 to 9 for device kinds such as panel, gate, PGM and relay.
 */
package br.com.quanono.fullarm.mobile.constantes

const val PAINEL_DEVICE = 1
const val PORTAO_DEVICE = 2
const val PGM_DEVICE = 3
const val SONOFF_DEVICE = 4
const val ATALHO_DEVICE = 5
const val RELE_DEVICE = 6
const val EWELINK_DEVICE = 7
const val SONOFF_DUAL_R3_CORTINA_DEVICE = 8
const val EVENT_REQUEST_DEVICE = 9
