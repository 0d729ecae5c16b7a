/*
 * Lists occurrences. On view creation the fragment observes the LiveData returned by the
 * ViewModel's buscarOcorrencias, pushes each result into the injected ListaOcorrenciaAdapter and
 * shows or hides an empty-state message with a filter button. Swipe-to-refresh and the date filter
 * sheet both start new fetches on the ViewModel, and the fragment updates the spinner and list
 * only through that one observer. The filter's start and end dates are kept in the ViewModel. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentOcorrenciaBinding
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.ui.bottomsheet.FiltroBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter.ListaOcorrenciaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel.OcorrenciaViewModel

import java.util.Calendar

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OcorrenciaFragment : Fragment() {

    private var _binding: FragmentOcorrenciaBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val ocorrenciasViewModel: OcorrenciaViewModel by viewModel()

    private val listaOcorrenciaAdapter: ListaOcorrenciaAdapter by inject()

    /**
     * Lazy, so the sheet is built on first open and the same instance is reused, which the isAdded
     * check in abrirFragmentFiltroOcorrencia relies on. By then bottomSheetListener, declared
     * below, is already set.
     */
    private val filtroBottomSheet by lazy {

        FiltroBottomSheet(
            1,
            getString(R.string.filtrar_data),
            filtrado = bottomSheetListener
        )
    }

    /**
     * The sheet delivers (inicio, fim) while atualizaFiltro takes (fim, inicio), hence the swapped
     * order in the call.
     */
    private val bottomSheetListener: (Calendar, Calendar) -> Unit = { inicio, fim ->
        atualizaFiltro(fim, inicio)
        escondeMensagemSemOcorrencia()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.title = getString(R.string.ocorrencias)
        _binding = FragmentOcorrenciaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buscaOcorrencias()
        configuraSwipeRefresh()
        configuraRecyclerView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so that only the menu_ocorrencias items remain.
        menu.clear()
        inflater.inflate(R.menu.menu_ocorrencias, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_ocorrencia_filtro) {
            abrirFragmentFiltroOcorrencia()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun configuraSwipeRefresh() {
        binding.fragmentOcorrenciaSwipeRefreshLayout.setOnRefreshListener {
            escondeMensagemSemOcorrencia()
            // The returned LiveData is not observed here; the spinner and list are updated by the
            // observer registered in buscaOcorrencias.
            ocorrenciasViewModel.buscarOcorrencias()
        }
    }

    private fun configuraRecyclerView() {
        binding.fragmentOcorrenciaListaOcorrenciaRecyclerView.apply {
            adapter = listaOcorrenciaAdapter
            addItemDecoration(divisorDeItem())
        }
    }

    private fun divisorDeItem(): DividerItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    }

    private fun buscaOcorrencias() {
        binding.fragmentOcorrenciaSwipeRefreshLayout.isRefreshing = true
        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed and
        // never reaches a null binding. The spinner turned on above is turned off here.
        ocorrenciasViewModel.buscarOcorrencias().observe(viewLifecycleOwner, { ocorrencias ->
            binding.fragmentOcorrenciaSwipeRefreshLayout.isRefreshing = false
            listaOcorrenciaAdapter.atualizaLista(ocorrencias)
            verificaSeRecebeuOcorrencia(ocorrencias)
        })
    }

    private fun verificaSeRecebeuOcorrencia(ocorrencias: List<Ocorrencia>) {
        if (ocorrencias.isEmpty()) {
            apresentaMensagemSemOcorrencia()
        } else {
            escondeMensagemSemOcorrencia()
        }
    }


    private fun escondeMensagemSemOcorrencia() {
        binding.apply {
            fragmentOcorrenciaSemOcorrenciaTextView.isVisible = false
            fragmentOcorrenciaAvisoTextView.isVisible = false
            fragmentOcorrenciaFiltrarButton.isVisible = false
        }
    }

    private fun apresentaMensagemSemOcorrencia() {
       binding.apply {
           fragmentOcorrenciaSemOcorrenciaTextView.isVisible = true
           fragmentOcorrenciaAvisoTextView.isVisible = true
           fragmentOcorrenciaFiltrarButton.isVisible = true

           // The listener is set again on every empty result, replacing the previous one.
           fragmentOcorrenciaFiltrarButton.setOnClickListener {
               abrirFragmentFiltroOcorrencia()
           }
       }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun abrirFragmentFiltroOcorrencia() {
        // The dates are copied from the ViewModel on every open, so the sheet shows the range
        // currently applied.
        filtroBottomSheet.setDatas(ocorrenciasViewModel.dataInicio, ocorrenciasViewModel.dataFim)
        // Skips showing the same instance while it is still attached, for example after a quick
        // second tap.
        if (!filtroBottomSheet.isAdded) {
            filtroBottomSheet.show(parentFragmentManager, FILTRO_OCORRENCIA)
        }
    }

    private fun atualizaFiltro(fim: Calendar,inicio:Calendar) {
        // The spinner is turned off by the observer in buscaOcorrencias once the filtered result
        // arrives.
        binding.fragmentOcorrenciaSwipeRefreshLayout.isRefreshing = true
        ocorrenciasViewModel.setFim(fim)
        ocorrenciasViewModel.setInicio(inicio)
        ocorrenciasViewModel.buscarOcorrencias()
    }

    companion object {
        private const val FILTRO_OCORRENCIA = "BOTTOM_SHEET_FILTRO_TAG"
    }

}
