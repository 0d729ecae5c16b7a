package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment.PainelVirtualFragment

/**
 * One page per virtual panel of the system. Only the page on screen is resumed.
 */
class SistemaSegurancaPagerAdapter(
    fragmentManager: FragmentManager,
    private val paineis: List<PainelVirtual>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = paineis.size

    override fun getItem(position: Int): Fragment = PainelVirtualFragment.newInstance(paineis[position].id)
}
