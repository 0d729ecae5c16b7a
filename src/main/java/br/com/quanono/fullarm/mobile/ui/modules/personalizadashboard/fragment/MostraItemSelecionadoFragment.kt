/*
 * Previews a dashboard background chosen elsewhere: a color name or image reference passed in the
 * arguments under COLOR or IMAGE is painted behind a two-column grid of sample automations.
 * onViewCreated builds the sample list first, then paints the background, then creates the adapter
 * over that list. Confirming sends the image as a bitmap and the color as its string to the
 * activity-scoped PersonalizaViewModel before popping the back stack, and cancelling pops without
 * sending. The fragment shares state with other screens only through that view model.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.colorIntRes
import br.com.quanono.fullarm.mobile.databinding.FragmentMostraItemSelecionadoBinding
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.adapter.MostraItemSelecionadoAdapter
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.viewmodel.PersonalizaViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MostraItemSelecionadoFragment : Fragment() {
    companion object {
        const val IMAGE = "image"
        const val COLOR = "color"
    }

    private val viewModel: PersonalizaViewModel by activityViewModel()
    /**
     * This is evaluated once on first access, so later changes to arguments are not picked up, and
     * isImageSet follows the same rule.
     */
    private val isColorSet: Boolean by lazy {
        arguments?.getString(COLOR) != null
    }
    private val isImageSet: Boolean by lazy {
        arguments?.getString(IMAGE) != null
    }
    private var automations = emptyList<Model>()

    private var _binding: FragmentMostraItemSelecionadoBinding? = null
    private val binding get() = _binding!!

    private val gate = Portao()
    private val panel = PainelVirtual()
    private val pgm = Pgm()
    private val shortcut = AtalhoDashboard()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.voltar)
        _binding = FragmentMostraItemSelecionadoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // configureAutomations must run before setUpAdapter because the adapter receives the
        // current list object and automations is replaced rather than filled, so building the
        // adapter first would leave it with the empty list.
        configureAutomations()
        showSelection()
        setUpAdapter()
        binding.cancelText.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.likeText.setOnClickListener {
            // The two checks run independently, so when both arguments are present the image and
            // then the color are sent before navigating back.
            if (isImageSet) {
                arguments?.getString(IMAGE)?.let { image ->
                    activity?.contentResolver?.let { contentResolver ->
                        val bitmap = viewModel.inputStreamToBitmap(image, contentResolver)
                        viewModel.sendSelectedImage(bitmap)
                    }
                }
            }
            if (isColorSet) {
                arguments?.getString(COLOR)?.let { color ->
                    viewModel.sendSelectedColor(color)
                }
            }
            findNavController().popBackStack()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showSelection() {
        if (isColorSet) {
            context?.let {
                val backgroundAppColor = ContextCompat.getColor(
                    it, arguments?.getString(COLOR).colorIntRes
                )
                // Clearing the background resource first removes any drawable set by the layout
                // before the solid color is applied.
                binding.mostraItemBackground.setBackgroundResource(0)
                binding.mostraItemBackground.setBackgroundColor(backgroundAppColor)
            }
        }
        var bitmap: Bitmap? = null
        // This runs after the color step, so when both arguments exist the image drawable replaces
        // the color background.
        if (isImageSet) {
            arguments?.getString(IMAGE)?.let { image ->
                activity?.contentResolver?.let { contentResolver ->
                    bitmap = viewModel.inputStreamToBitmap(image, contentResolver)
                }
            }
            val drawable = BitmapDrawable(resources, bitmap)
            binding.mostraItemBackground.background = drawable
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpAdapter() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.mostraImagemRecyclerView.layoutManager = layoutManager
        // The adapter keeps the list as it is at this moment, so a later reassignment of
        // automations does not reach it.
        binding.mostraImagemRecyclerView.adapter =
            MostraItemSelecionadoAdapter(binding.mostraImagemRecyclerView.context, automations)
    }

    // Sample items shown in the preview list
    private fun configureAutomations() {
        panel.apply {
            armado = false
            conectado = true
        }
        gate.aberto = false

        panel.descricao = getString(R.string.casa)
        gate.descricao = getString(R.string.garagem)
        pgm.descricao = getString(R.string.luz_sala)
        pgm.tipo_acionar = 2
        shortcut.descricao = getString(R.string.chegando_em_casa)

        shortcut.icone = "ic_key"

        // Each sample is wrapped with a type code for MostraItemSelecionadoAdapter, and the codes
        // used are 0, 1, 2 and 4, with no 3.
        automations = listOf(
            Model(0, panel),
            Model(1, gate),
            Model(2, pgm),
            Model(4, shortcut),
        )
    }

    /**
     * Being inner, each Model holds a reference to this fragment, and because itemView is typed
     * Any its concrete class is known only through type.
     */
    inner class Model(val type: Int, val itemView: Any)
}
