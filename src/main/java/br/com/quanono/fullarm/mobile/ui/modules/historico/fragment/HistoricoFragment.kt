/*
 * Shows the history list from HistoricoViewModel with a pinned day header, reloading on open, on
 * swipe and after each filter choice. Each reload turns the spinner on and calls filtraHistorico.
 * The history, permission and error observers then turn it off and choose between the list, the
 * empty-history notice and the no-permission notice. The filter sheet writes the chosen type and
 * dates into the ViewModel before reloading; the fragment itself keeps only the period choice.
 * Tapping an event navigates to its detail with that Historico as the argument.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.FragmentHistoricoBinding
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.ui.bottomsheet.HistoricFilterBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.HistoricoAdapter
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.StickHeaderItemDecoration
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel.HistoricoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The system's event history (bottom-nav tab of the start screen and the dashboard's history
 * button): events grouped by day, filtered by period and type, each opening its detail.
 */
class HistoricoFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment does not hold the view tree after it is gone.
     */
    private var _binding: FragmentHistoricoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Outlives the view, so the filter type and dates are kept when the view is recreated.
     */
    private val viewModel: HistoricoViewModel by viewModel()
    private val errorHandler by inject<DefaultErrorHandler>()

    /**
     * Lazy and tied to the fragment rather than the view, so the same adapter and its list are
     * reattached to each new RecyclerView; context is read on first use.
     */
    private val adapter: HistoricoAdapter by lazy { HistoricoAdapter(context) }

    /**
     * Period option last chosen in the filter sheet (1 = today), so the sheet reopens on it.
     */
    private var selecaoPeriodo = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this the host never calls onCreateOptionsMenu, and the filter item would not
        // appear.
        setHasOptionsMenu(true)
        activity?.title = getString(R.string.historico)
        _binding = FragmentHistoricoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and observers are set up before the first load, so the first results have a
        // list to land in.
        configuraLista()
        observaHistorico()

        binding.fragmentHistoricoSwipeRefreshLayout.setOnRefreshListener { atualizaHistorico() }
        binding.fragmentHistoricoFiltrarButton.setOnClickListener { abreFiltro() }

        // Runs on every view creation, not only the first.
        atualizaHistorico()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by other menus, so only the history menu remains.
        menu.clear()
        inflater.inflate(R.menu.menu_historico, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of the base call is returned for every item, the filter item included.
        if (item.itemId == R.id.menu_historico_filtro) {
            abreFiltro()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun configuraLista() {
        binding.fragmentHistoricoRecyclerView.adapter = adapter
        // The adapter is also the StickyHeaderInterface, so the pinned header reads from the same
        // list the rows show.
        binding.fragmentHistoricoRecyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))
        adapter.clickListener = { evento -> abreDetalhe(evento) }
    }

    private fun observaHistorico() {
        viewModel.historico.observe(viewLifecycleOwner) { historico ->
            binding.fragmentHistoricoSwipeRefreshLayout.isRefreshing = false
            // A null list is shown as empty.
            adapter.atualizaHistorico(historico ?: emptyList())
        }

        // The ViewModel posts the permission after setting the list, so the list is already in
        // the adapter here. The initial false arrives while the first load is still running and
        // is not taken as a refusal.
        viewModel.hasPermission.observe(viewLifecycleOwner) { temPermissao ->
            if (temPermissao) {
                // With permission, the empty notice and its filter button appear only when no rows
                // arrived, and they are hidden otherwise.
                mostraSemHistorico(adapter.itemCount == 0)
            } else if (!binding.fragmentHistoricoSwipeRefreshLayout.isRefreshing) {
                mostraSemPermissao()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { erro ->
            binding.fragmentHistoricoSwipeRefreshLayout.isRefreshing = false
            errorHandler.handle(erro, this)
        }
    }

    private fun atualizaHistorico() {
        // The spinner stays on until the history, permission or error observer turns it off.
        binding.fragmentHistoricoSwipeRefreshLayout.isRefreshing = true
        viewModel.filtraHistorico()
    }

    private fun abreFiltro() {
        HistoricFilterBottomSheet.Builder(
            { selecao ->
                selecaoPeriodo = selecao.selectionDateType
                // A sheet with no type chosen stores 0.
                viewModel.tipoFiltro = selecao.selectedHistoricTypeFilter ?: 0
                viewModel.setInicio(selecao.initialDate)
                viewModel.setFim(selecao.finalDate)
                atualizaHistorico()
            },
            selecaoPeriodo,
            viewModel.tipoFiltro
        ).build().apply {
            // The sheet opens on the ViewModel's current dates, so reopening it shows the last
            // applied period.
            setDates(viewModel.dataInicio, viewModel.dataFim)
        }.show(childFragmentManager, FILTRO_HISTORICO)
    }

    private fun abreDetalhe(evento: Historico) {
        findNavController().navigate(HistoricoFragmentDirections.actionGlobalParaDetalheEvento(evento))
    }

    private fun mostraSemHistorico(mostra: Boolean) {
        with(binding) {
            fragmentHistoricoSemHistorico.isVisible = mostra
            // The text is set each time because mostraSemPermissao replaces it with the permission
            // message.
            fragmentHistoricoSemHistoricoTextView.text = getString(R.string.nao_ha_eventos_para_mostrar_no_historico)
            fragmentHistoricoAvisoTextView.isVisible = mostra
            fragmentHistoricoFiltrarButton.isVisible = mostra
        }
    }

    /**
     * Without the history permission there is nothing to filter, so only the reason is shown.
     */
    private fun mostraSemPermissao() {
        with(binding) {
            fragmentHistoricoSwipeRefreshLayout.isRefreshing = false
            fragmentHistoricoSemHistorico.isVisible = true
            fragmentHistoricoSemHistoricoTextView.text = getString(R.string.falha_visualizar_historico_permissao)
            fragmentHistoricoAvisoTextView.isVisible = false
            fragmentHistoricoFiltrarButton.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Tag of the filter sheet in the child fragment manager.
         */
        private const val FILTRO_HISTORICO = "FILTRO_HISTORICO"
    }
}
