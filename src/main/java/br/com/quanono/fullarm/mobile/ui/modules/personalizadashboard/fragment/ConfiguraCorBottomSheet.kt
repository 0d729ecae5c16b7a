/*
 * Shows a bottom sheet with a four-column grid of colors from ListaCorAdapter and reports each
 * tapped color name to the cor callback given at construction. Tapping a color does not close the
 * sheet; only the selecionar_2 item of the bottom navigation dismisses it. The view binding exists
 * only between onCreateView and onDestroyView, so binding may be read only in that window.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentSelecionaIconeBinding
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.adapter.ListaCorAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * cor defaults to a no-op, so a sheet built without a callback still shows the grid but drops
 * every selection.
 */
class ConfiguraCorBottomSheet(val cor: (String) -> Unit = {}) : BottomSheetDialogFragment() {
    private var _binding: FragmentSelecionaIconeBinding? = null
    private val binding get() = _binding!!
    private val corAdapter: ListaCorAdapter by lazy {
        ListaCorAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore) without the caller's callback,
        // so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelecionaIconeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBottom = binding.fragmentSelecionaIconeBottomNavigationView
        configuraListaDeCor()
        configuraMenuIcone(viewBottom)
        // Returning true for every item lets the navigation view mark any tapped item as selected,
        // while selecionar_1 only carries its new label and icon and triggers nothing.
        viewBottom.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.selecionar_2 -> {
                    this.dismiss()
                }
            }
            true
        }
    }

    private fun configuraListaDeCor() {
        val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.fragmentSelecionaIconeRecyclerView.layoutManager = layoutManager
        // The adapter's color name is forwarded unchanged, and the listener is set before the
        // adapter is attached, so the first tap already reaches cor.
        corAdapter.clickListener = { colorName ->
            cor.invoke(colorName)
        }
        binding.fragmentSelecionaIconeRecyclerView.adapter = corAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the sheet from holding the destroyed view, and any later
        // access to binding throws.
        _binding = null
    }

    private fun configuraMenuIcone(viewBottom: BottomNavigationView) {
        val menuItemLike = viewBottom.menu.findItem(R.id.selecionar_1)
        val menuItemCancel = viewBottom.menu.findItem(R.id.selecionar_2)
        val icone = R.drawable.ic_voltar
        menuItemLike.apply {
            title = getString(R.string.cor)
            setIcon(R.drawable.ic_tinteiro)
        }
        menuItemCancel.apply {
            title = getString(R.string.voltar)
            setIcon(icone)
        }
    }
}
