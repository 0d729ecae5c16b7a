/*
 * Event order codes; the values skip 2 and 4, so they are not contiguous.
 */
package br.com.quanono.fullarm.mobile.constantes

//Evento panico

const val ORDER_EVENT_PANIC = 1
const val ORDER_EVENT_INCENDIARY = 3
const val ORDER_EVENT_EMERGENCY = 5
const val ORDER_EVENT_ENTRY_AND_EXIT = 6
