/*
 * Shows a full-screen, swipeable pager of images. newInstance packs the image list, the start
 * position and a delete-permission flag into an Intent. onCreate reads them back from the extras,
 * hands the list and flag to ImagemPagerAdapter, then jumps to the start page. Nothing is set up
 * if the Intent carries no extras.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ActivityPagerImagemBinding
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter.ImagemPagerAdapter

class PagerImagemActivity : AppCompatActivity() {

    private var _binding: ActivityPagerImagemBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The full-screen theme is set before super.onCreate so it is in place when the window and
        // views are created.
        setTheme(R.style.AppTheme_NoActionBar_FullScreen)
        super.onCreate(savedInstanceState)
        _binding = ActivityPagerImagemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { bundle ->

            var imagens: ArrayList<Imagem>? = null
            intent.extras?.let {
                try {
                    // On API 33 (TIRAMISU) and later the class-typed overload is used; older
                    // versions only have the untyped one.
                    imagens = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList(KEY_IMAGEM, Imagem::class.java)
                    } else {
                        it.getParcelableArrayList<Imagem>(KEY_IMAGEM)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the first read throws, the untyped overload is tried once more; if that
                    // also throws, the error is only logged and imagens stays null.
                    try {
                        imagens = it.getParcelableArrayList(KEY_IMAGEM)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            // getInt returns 0 when the key is absent, so the pager then opens on the first image;
            // posicao is null only when extras is null.
            val posicao: Int? = intent.extras?.getInt(KEY_POSICAO)
            binding.activityPagerImagemViewPager.adapter =
                ImagemPagerAdapter(
                    this,
                    imagens!!,
                    bundle.getBoolean(KEY_PERMISSAO_EXLUIR)
                )
            posicao?.let {
                // Passing false skips the scroll animation, so the chosen image shows at once
                // instead of paging past the ones before it.
                binding.activityPagerImagemViewPager.setCurrentItem(it, false)
            }

        }
    }

    companion object {
        const val KEY_IMAGEM = "CHAVE_DE_IMAGENS"
        private const val KEY_POSICAO = "CHAVE_POSICAO"
        private const val KEY_PERMISSAO_EXLUIR = "CHAVE_PERMISSAO_PARA_EXCLUIR"

        fun newInstance(
            context: Context,
            cameras: ArrayList<Imagem>,
            posicao: Int,
            permissaoExcluir: Boolean = true
        ): Intent {
            val intent = Intent(context, PagerImagemActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_IMAGEM, cameras)
            intent.putExtra(KEY_POSICAO, posicao)
            intent.putExtra(KEY_PERMISSAO_EXLUIR, permissaoExcluir)
            return intent
        }


    }
}
