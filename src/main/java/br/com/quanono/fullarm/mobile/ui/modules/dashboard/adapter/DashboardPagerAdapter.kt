/*
 * Holds one DashboardFragment per system for a ViewPager2, each carrying its Sistema as the
 * serializable "sistema" argument. addSystems keys fragments by list index, overwriting earlier
 * entries at the same index, and createFragment returns the stored fragment or, for a missing
 * position, a new one without arguments.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment.DashboardFragment

class DashboardPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

    val dashboards: MutableMap<Int, Fragment> = mutableMapOf()

    fun addSystems(systems: List<Sistema>) {
        systems.forEachIndexed { i, it ->
            DashboardFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("sistema", it)
                arguments = bundle
                dashboards[i] = this
            }
        }
    }

    override fun getItemCount() = dashboards.size

    override fun createFragment(position: Int): Fragment = dashboards[position] ?: DashboardFragment()

}
