/*
 * Shows a bottom sheet listing users loaded by the view model and hands the tapped user to the
 * caller's callback before closing. onCreateDialog builds everything: it inflates the binding,
 * sizes the list to half the screen, then wires the adapter, observers and pull-to-refresh. It
 * captures the sheet behavior that onStart later expands.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentUsuariosBinding
import br.com.quanono.fullarm.mobile.extension.setParentViewTransparent
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaUsuarioAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.UsuariosViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsuariosBottomSheet(
    private val selecionado: (Usuario) -> Unit,
    private val usuarios: List<Usuario>,
) : BottomSheetDialogFragment() {

    private var _binding: FragmentUsuariosBinding? = null
    /**
     * Throws if read before onCreateDialog assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in configuraDialogEmFullScreen. onStart depends on the dialog having been created
     * first.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val preferencias: PreferencesRepository by inject()
    private val viewModel: UsuariosViewModel by viewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapter: ListaUsuarioAdapter by lazy { ListaUsuarioAdapter(requireContext()) }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).let { bottomSheetDialog ->
                _binding = FragmentUsuariosBinding.inflate(LayoutInflater.from(this@UsuariosBottomSheet.context))
                configuraDialogEmFullScreen(bottomSheetDialog)
                configuraAdapter()
                subscribeToValues()
                configuraRefresh()
                // Skips the fetch after recreation and relies on the view model still holding the
                // list.
                if (savedInstanceState == null) viewModel.getUsuarios()
            }
        }
    }

    private fun configuraRefresh() {
        binding.fragmentUsuariosSwipeRefresh.setOnRefreshListener {
            viewModel.getUsuarios()
        }
    }

    private fun subscribeToValues() {
        viewModel.usuarios.observe(this) {
            // Usuário logado na primeira posição, seguido dos usuários já escolhidos
            adapter.atualizaUsuarios(it, IntArray(usuarios.size + 1) { i ->
                when (i) {
                    0 -> preferencias.usuario.id
                    else -> usuarios[i - 1].id
                }
            })
        }
        viewModel.isLoading.observe(this) {
            // Keeps the swipe spinner in step with the view model's loading flag, for both the
            // first load and manual refreshes.
            binding.fragmentUsuariosSwipeRefresh.isRefreshing = it
        }
    }

    private fun configuraAdapter() {
        binding.fragmentUsuariosRecyclerView.adapter = adapter
        // Reports the choice first, then closes the sheet.
        adapter.clickListener = {
            selecionado(it)
            dismiss()
        }
    }

    private fun configuraDialogEmFullScreen(
        dialog: BottomSheetDialog
    ) {
        val mLayoutParams: ViewGroup.LayoutParams = binding.fragmentUsuariosSwipeRefresh.layoutParams
        // Uses the whole display's metrics, not the window's. A 1920 px tall screen gives 960.
        mLayoutParams.height = Resources.getSystem().displayMetrics.heightPixels / 2
        mLayoutParams.width = Resources.getSystem().displayMetrics.widthPixels
        binding.fragmentUsuariosSwipeRefresh.layoutParams = mLayoutParams
        binding.fragmentUsuariosSwipeRefresh.isNestedScrollingEnabled = false
        dialog.setContentView(binding.root)
        binding.root.setParentViewTransparent()
        // The parent exists only after setContentView. The sheet behavior is taken from that
        // container.
        val bottomSheet = binding.root.parent as View
        behavior = BottomSheetBehavior.from(bottomSheet)
    }

}
