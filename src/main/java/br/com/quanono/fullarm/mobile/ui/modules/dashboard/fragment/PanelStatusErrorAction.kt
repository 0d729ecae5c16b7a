/*
 * Reports a panel command's send result to analytics and shows a short toast when the command was
 * not sent.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import android.content.Context
import android.widget.Toast
import br.com.quanono.fullarm.mobile.R

internal class PanelStatusErrorAction(
    private val fragment: DashboardFragment,
    private val panelId: Int,
    private val command: Int,
    private val context: Context) : (Boolean) -> Unit {

    override fun invoke(sent: Boolean) {
        // The sent flag goes to analytics unchanged, and the last argument is always true at this
        // call site.
        fragment.analytics.eventoPainel(panelId, command, sent, true)
        if (!sent) Toast.makeText(context, fragment.getString(R.string.comando_nao_enviado), Toast.LENGTH_SHORT).show()
    }
}
