/*
 * Shows a list of users in a swipe-to-refresh list and hands the one the user taps back to the
 * previous screen. Users, loading state and errors come from ViewModel LiveData, which is routed
 * to the adapter, the refresh spinner and the injected error handler. A tap sends the chosen
 * Usuario as a fragment result, then pops the back stack, so the calling screen must listen for
 * the "usuario" key.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.FragmentUsuariosBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaUsuarioAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.UsuariosViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelecaoUsuarioFragment : Fragment() {

    private var _binding: FragmentUsuariosBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: FragmentUsuariosBinding get() = _binding!!

    private val preferencias: PreferencesRepository by inject()

    private val viewModel: UsuariosViewModel by viewModel()

    /**
     * Lazy because requireContext() throws if called before the fragment is attached.
     */
    private val adapter: ListaUsuarioAdapter by lazy { ListaUsuarioAdapter(requireContext()) }

    private val errorHandler by inject<DefaultErrorHandler>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUsuariosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToValues()
        configuraAdapter()
        configuraRefresh()
        // Fetch on first creation, or when the ViewModel is new and holds no data (for example after
        // the process was recreated). Otherwise the ViewModel keeps its data and the observers below
        // receive the last value again, so no new request is made.
        if (savedInstanceState == null || (viewModel.usuarios.value == null && viewModel.isLoading.value != true)) {
            viewModel.getUsuarios()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view hierarchy while it
        // sits on the back stack.
        _binding = null
    }

    private fun configuraRefresh() {
        binding.fragmentUsuariosSwipeRefresh.setOnRefreshListener { viewModel.getUsuarios() }
    }

    private fun configuraAdapter() {
        binding.fragmentUsuariosRecyclerView.adapter = adapter
        // The adapter calls this for each tapped row.
        adapter.clickListener = { onUsuarioSelected(it) }
    }

    private fun onUsuarioSelected(usuario: Usuario) {
        val bundle = Bundle()
        bundle.putSerializable("usuario", usuario)
        // Delivered only to a listener registered for "usuario"; the Bundle key is also "usuario".
        setFragmentResult("usuario", bundle)
        findNavController().popBackStack()
    }

    private fun subscribeToValues() {
        // Tied to viewLifecycleOwner, so observers are removed with the view and re-added when it
        // is recreated.
        viewModel.usuarios.observe(viewLifecycleOwner) {
            // The user id stored in preferences is read again on each emission.
            adapter.atualizaUsuarios(it, intArrayOf(preferencias.usuario.id))
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.fragmentUsuariosSwipeRefresh.isRefreshing = it
        }
        viewModel.error.observe(viewLifecycleOwner) { errorHandler.handle(it, this) }
    }
}
