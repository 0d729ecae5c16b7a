/*
 * Wraps a countdown timer so that calling the action cancels that timer.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import android.os.CountDownTimer

internal class CancelTimerAction(private val timer: CountDownTimer) : () -> Unit {
    override fun invoke() = timer.cancel()
}
