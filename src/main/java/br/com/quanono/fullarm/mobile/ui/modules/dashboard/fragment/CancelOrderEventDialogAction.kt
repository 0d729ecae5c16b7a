/*
 * A stateless action that cancels the confirm dialog it is given and does nothing else.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog

internal object CancelOrderEventDialogAction : (AppConfirmAlertDialog) -> Unit {
    override fun invoke(dialog: AppConfirmAlertDialog) = dialog.cancel()
}
