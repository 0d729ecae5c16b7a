/*
 * Contract for per-device services that return color or drawable resource ids for a camera icon,
 * its command and their round borders.
 */
package br.com.quanono.fullarm.mobile.ui.service.ui

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device

interface PossuiCameraUiService {
    fun defineCorIconeCamera(device: Device): Int
    fun defineCorComandoCamera(device: Device): Int
    fun defineCorBordaIconeCamera(device: Device): Int
    fun defineCorBordaIconeComandoCamera(device: Device): Int
}
