/*
 * Device base that adds connection state, display description and camera presence for peripherals.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device

abstract class PeripheralDevice : Device {
    abstract fun isConnected(): Boolean
    abstract fun description(): String
    abstract fun hasCamera(): Boolean
}
