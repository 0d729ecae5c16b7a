/*
 * Confirm action for the order-event dialog: runs the send callback, then cancels the dialog.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog

internal class ConfirmOrderEventDialogAction(private val onSend: () -> Unit) : (AppConfirmAlertDialog) -> Unit {
    override fun invoke(dialog: AppConfirmAlertDialog) {
        // Sending comes first; if onSend throws, cancel is never reached and the dialog stays
        // open.
        onSend()
        dialog.cancel()
    }
}
