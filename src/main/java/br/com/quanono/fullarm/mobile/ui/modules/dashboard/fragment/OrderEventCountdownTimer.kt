/*
 * Counts down in one-second ticks and rewrites the dialog message with the seconds left. When time
 * runs out, it cancels the dialog and fires the send callback. The dialog, the fragment's strings
 * and the request's description resource are all read on every tick.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import android.os.CountDownTimer
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog

class OrderEventCountdownTimer(private val dialog: AppConfirmAlertDialog,
                               private val fragment: DashboardFragment,
                               private val orderEventRequest: OrderEventRequest,
                               private val onSend: () -> Unit,
                               time: Long) : CountDownTimer(time, 1000) {

    /**
     * Remaining milliseconds are floored to whole seconds, so 4999 ms shows 4; the event
     * description text fills the first format slot of the message.
     */
    override fun onTick(time: Long) = dialog.setMessage(fragment.getString(R.string.dialog_evento_timer,
        fragment.getString(orderEventRequest.description), String.format((time / 1000).toString())))

    override fun onFinish() {
        dialog.cancel()
        // The dialog is already cancelled at this point; any exception from onSend is printed and
        // swallowed so it does not escape the timer callback.
        try {
            onSend()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
