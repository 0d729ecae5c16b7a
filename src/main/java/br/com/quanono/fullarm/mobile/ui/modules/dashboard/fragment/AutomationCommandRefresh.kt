/*
 * Passes an automation resource's automation and command on to the dashboard fragment when update
 * runs.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.resource.ResourceAutomacao

internal class AutomationCommandRefresh(
    private val fragment: DashboardFragment,
    private val resource: ResourceAutomacao<Device>) {

    /**
     * Both fields are force-unwrapped, so a resource missing either one throws
     * NullPointerException.
     */
    fun update() = fragment.automationCommandUpdated(resource.automacao!!, resource.comando!!)
}
