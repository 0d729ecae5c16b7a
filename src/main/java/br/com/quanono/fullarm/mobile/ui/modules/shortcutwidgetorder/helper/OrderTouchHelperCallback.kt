/*
 * Receives drag moves as a pair of adapter positions.
 */
package br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.helper

interface OrderTouchHelperCallback {
    fun onMove(fromPosition: Int, toPosition: Int)
}
