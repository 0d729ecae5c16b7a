/*
 * Passes a command to the dashboard fragment, keyed by the command's panel id.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import br.com.quanono.fullarm.mobile.modelo.Comando

internal class PanelCommandUpdate(
    private val fragment: DashboardFragment,
    private val comando: Comando) {

    /**
     * When the panel id is null, -1 is passed instead.
     */
    fun update() = fragment.panelCommandUpdated(comando.id_painel ?: -1, comando)
}
