/*
 * Offers a grid of icons and a grid of colours in one RecyclerView, with the bottom navigation
 * switching between them. Every selection goes through the callback set by `bindClick`: an icon
 * arrives as `(icone, null)` and a colour as `(null, cor)`, so the caller must merge the two
 * separately. Nothing here dismisses the sheet, and if `bindClick` was never called, taps do
 * nothing.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentSelecionaIconeBinding
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaCorAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaIconeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConfiguraIconeBottomSheet: BottomSheetDialogFragment() {
    private var _binding: FragmentSelecionaIconeBinding? = null
    private val binding get() = _binding!!
    /**
     * Lazy, because `requireContext` only succeeds once the fragment is attached.
     */
    private val iconeAdapter by lazy {
        ListaIconeAdapter(requireContext())
    }

    private val corAdapter by lazy {
        ListaCorAdapter(requireContext())
    }

    private var callback: ((icone: String?, cor: String?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelecionaIconeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts on the icon grid before any menu item is chosen.
        configuraListaDeIcones()
        binding.fragmentSelecionaIconeBottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.selecionar_1 -> {
                    configuraListaDeIcones()
                    true
                }
                R.id.selecionar_2 -> {
                    configuraListaDeCor()
                    true
                }
                else -> {
                    configuraListaDeIcones()
                    // Returning true marks the tapped item as selected in the navigation bar.
                    true
                }
            }
        }
    }

    /**
     * Can be called before or after the sheet is shown, since the listeners read `callback` when a
     * tap happens.
     */
    fun bindClick(callback: (icone: String?, cor: String?) -> Unit) {
        this.callback = callback
    }

    private fun configuraListaDeCor() {
        with(binding.fragmentSelecionaIconeRecyclerView) {
            // Each switch replaces both the layout manager and the adapter on the shared list:
            // colours use 4 columns and icons use 6.
            layoutManager = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL).apply {
                // With no gap handling, the grid does not move items around to fill empty cells in
                // uneven columns.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        }

        corAdapter.clickListener = {
            callback?.invoke(null, it)
        }

        binding.fragmentSelecionaIconeRecyclerView.adapter = corAdapter
    }

    private fun configuraListaDeIcones() {
        with(binding.fragmentSelecionaIconeRecyclerView) {
            layoutManager = StaggeredGridLayoutManager(6, RecyclerView.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        }

        iconeAdapter.clickListener = {
            callback?.invoke(it, null)
        }

        binding.fragmentSelecionaIconeRecyclerView.adapter = iconeAdapter
    }
}
