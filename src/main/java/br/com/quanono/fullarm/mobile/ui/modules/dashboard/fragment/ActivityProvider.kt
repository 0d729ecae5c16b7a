/*
 * Returns the fragment's host activity each time the function is called.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    /**
     * requireActivity throws if the fragment is not attached, so call this only while it is
     * attached.
     */
    override fun invoke() = fragment.requireActivity()
}
