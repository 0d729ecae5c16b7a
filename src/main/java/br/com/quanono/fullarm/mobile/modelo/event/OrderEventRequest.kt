/*
 * Pairs an event id with its label string and icon resource, and lists the events a system offers.
 * getAvailableOrderEvent asks getOrderByEvent for fixed ids according to which modules are active.
 */
package br.com.quanono.fullarm.mobile.modelo.event

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.Modulos

import okhttp3.internal.toImmutableList

class OrderEventRequest(val event: Int, val description: Int, val icon: Int) {

    companion object {

        /**
         * Only ids 1, 3, 5 and 6 have an entry, and any other id returns null.
         */
        fun getOrderByEvent(id: Int): OrderEventRequest? {
            return when (id) {
                1 -> {
                    OrderEventRequest(1, R.string.panico, R.drawable.ic_boia_salva_vidas)
                }
                3 -> {
                    OrderEventRequest(3, R.string.incendio, R.drawable.ic_fogo)
                }
                5 -> {
                    OrderEventRequest(5, R.string.emergencia_medica, R.drawable.ic_primeiros_socorros)
                }
                6 -> {
                    OrderEventRequest(6, R.string.entrada_assistida, R.drawable.ic_olho)
                }
                else -> null
            }
        }

        /**
         * A null modules gives an empty list. With both modules active the order is 1, 3, 5, 6,
         * and with only entradaAssistida active the list is just 6.
         */
        fun getAvailableOrderEvent(modules: Modulos?): List<OrderEventRequest> {
            return mutableListOf<OrderEventRequest>().apply {
                modules?.apply {
                    if (panico.isAtivo) {
                        getOrderByEvent(1)?.run { add(this) }
                        getOrderByEvent(3)?.run { add(this) }
                        getOrderByEvent(5)?.run { add(this) }
                    }
                    if (entradaAssistida.isAtivo) {
                        getOrderByEvent(6)?.run { add(this) }
                    }
                }
            }.toImmutableList()
        }

    }
}
