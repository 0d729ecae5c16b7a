/*
 * A shared callback that takes an int and a list of ints and does nothing with them.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

internal object AutomationCommandUpdatedDialogCallback : (Int, ArrayList<Int>) -> Unit {
    override fun invoke(p1: Int, p2: ArrayList<Int>) {
        // do nothing
    }
}
