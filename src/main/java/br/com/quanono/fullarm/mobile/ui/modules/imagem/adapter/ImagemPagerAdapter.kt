/*
 * Feeds a ViewPager2 one ApresentaImagemFragment per image and gives every fragment the same
 * delete-permission flag. FragmentStateAdapter creates the fragments on demand, and the page count
 * equals the list size.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.modules.imagem.fragment.ApresentaImagemFragment

class ImagemPagerAdapter(
    fa: FragmentActivity,
    private val imagens: List<Imagem>,
    private val permissaoExcluir: Boolean
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = imagens.size

    override fun createFragment(position: Int): Fragment {
        return ApresentaImagemFragment
            .newInstance(
                imagens[position],
                permissaoExcluir
            )
    }
}
