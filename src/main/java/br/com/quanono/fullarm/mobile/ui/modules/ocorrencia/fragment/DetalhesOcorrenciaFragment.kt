/*
 * Shows one occurrence passed in through navigation arguments: its main event and status, a
 * history list, an optional source field and a chat button. In onViewCreated the observers on the
 * view model's three LiveData are registered first, then the argument data is drawn at once and a
 * fetch starts, so results from the fetch are always caught. The view model's filtro must be set
 * before a refetch, and the sort order bottom sheet changes it. The view binding is valid only
 * between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.extension.formataTextoComHtml
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesConversasOcorrencia
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.ui.bottomsheet.FiltroOrdemAcontecimento
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.adapter.ListaDetalhesOcorrenciaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel.DetalhesOcorrenciaViewModel
import br.com.quanono.fullarm.mobile.databinding.FragmentDetalhesOcorrenciaBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetalhesOcorrenciaFragment : Fragment() {

    /**
     * Nullable backing field, cleared in onDestroyView; binding throws if read outside the view's
     * lifetime.
     */
    private var _binding: FragmentDetalhesOcorrenciaBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in configuraBottomSheetFiltro during onViewCreated; onOptionsItemSelected reads it,
     * so the filter menu item relies on that having run.
     */
    private lateinit var filtroOrdemAcontecimento: FiltroOrdemAcontecimento

    private val argumentos: DetalhesOcorrenciaFragmentArgs by navArgs()
    private val viewModel: DetalhesOcorrenciaViewModel by viewModel()
    private val adapterDetalhesOcorrencia: ListaDetalhesOcorrenciaAdapter by inject()
    /**
     * Lazy, so the navigation arguments are read on first use and then reused for every fetch.
     */
    private val ocorrencia by lazy { argumentos.ocorrencia }

    companion object {
        private const val TAG = "DetalhesOcorrenciaFragm"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        activity?.setTitle(getString(R.string.detalhes_da_ocorrencia))
        _binding = FragmentDetalhesOcorrenciaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each history result stops the refresh spinner and replaces the adapter's list; the
        // emitted list is assumed non-null because of the !! operator.
        viewModel.detalhesDaOcorrencia.observe(viewLifecycleOwner) { todosEstadosOcorrencia ->
            binding.fragmentDetalhesOcorrenciaSwipeRefreshLayout.isRefreshing = false
            adapterDetalhesOcorrencia.atualizarLista(todosEstadosOcorrencia!!)
        }

        // A null event or a null or empty conversation id hides the button. Otherwise the click
        // listener is set again on each emission, so it always opens the latest conversation.
        viewModel.conversasDaOcorrencia.observe(viewLifecycleOwner) { evento ->
            if (evento?.idConversa.isNullOrEmpty()) {
                binding.fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton.hide()
            } else {
                binding.fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton.show()
                binding.fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton.setOnClickListener {
                    abreChat(evento)
                }
            }
        }

        // A newer copy of the occurrence refreshes the status label and the source field, and null
        // values are ignored; the header first shows the argument's status and switches once this
        // arrives.
        viewModel.ocorrencia.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                apresentaStatusDaOcorrencia(statusOcorrencia = status.statusOcorrencia)
                showExtraFields(status)
            }
        }

        // Turned on before the first fetch and turned off by the history observer when results
        // arrive.
        binding.fragmentDetalhesOcorrenciaSwipeRefreshLayout.isRefreshing = true
        apresentaOcorrenciaSelecionada()
        configuraRecyclerView()
        configuraSwipeRefreshDetalhesOcorrencia()
        configuraBottomSheetFiltro()
        atualizaDetalhesOcorrencia()
    }

    private fun configuraBottomSheetFiltro() {
        // The callback receives the id of the chosen radio button and shows the spinner before
        // refetching.
        filtroOrdemAcontecimento = FiltroOrdemAcontecimento {
            binding.fragmentDetalhesOcorrenciaSwipeRefreshLayout.isRefreshing = true
            filtraListaQuandoRadioButtonSelecionado(it)
        }
    }

    private fun filtraListaQuandoRadioButtonSelecionado(opcao_selecionada: Int) {
        // 1: mais recente primeiro, 0: mais antigo primeiro
        viewModel.filtro =
            if (opcao_selecionada == R.id.fragment_detalhes_ocorrencia_mais_recente_radioButton) 1 else 0
        viewModel.buscarDetalhesDaOcorrencia(ocorrencia)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_ocorrencias, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_ocorrencia_filtro -> {
                // The same menu item toggles the bottom sheet, closing it if it is already
                // visible.
                if (filtroOrdemAcontecimento.isVisible) {
                    filtroOrdemAcontecimento.dismiss()
                } else {
                    filtroOrdemAcontecimento.show(parentFragmentManager, TAG)
                }
            }
        }
        // Always returns the superclass result, even when the filter item was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun apresentaOcorrenciaSelecionada() {
        apresentaEventoRecebido()
        apresentaStatusDaOcorrencia(ocorrencia.statusOcorrencia)
        binding.fragmentDetalhesOcorrenciaDescricaoCardView.setOnClickListener {}
    }

    private fun configuraRecyclerView() {
        binding.fragmentDetalhesOcorrenciasGeradasRecyclerView.adapter = adapterDetalhesOcorrencia
    }

    private fun configuraSwipeRefreshDetalhesOcorrencia() {
        binding.fragmentDetalhesOcorrenciaSwipeRefreshLayout.setOnRefreshListener {
            atualizaDetalhesOcorrencia()
        }
    }

    private fun atualizaDetalhesOcorrencia() {
        viewModel.buscarDetalhesDaOcorrencia(ocorrencia)
    }

    private fun showExtraFields(occurrence: Ocorrencia) {
        // Both name and description must be non-null. Otherwise the method returns and the text
        // view keeps whatever visibility it had.
        val fieldName = occurrence.sourceTypeField ?: return
        val fieldValue = occurrence.sourceTypeDescription ?: return
        val builder = SpannableStringBuilder("$fieldName: $fieldValue")
        // Only the name is bold. For example, "Tipo: Alarme" gets a bold span from 0 to 4, and ":
        // Alarme" stays plain.
        val last = fieldName.length
        builder.setSpan(StyleSpan(BOLD), 0, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(binding.fragmentDetalhesOcorrenciaCampoTextView) {
            text = builder
            visibility = VISIBLE
        }
    }

    private fun apresentaEventoRecebido() {
        // Set to null when the fragment has no context.
        binding.fragmentDetalhesOcorrenciaEventoTextView.text =
            context?.formataTextoComHtml(
                R.string.primeiro_evento_com_negrito,
                ocorrencia.eventoPrincipal,
            )
    }

    // 0: finalizada, 1: em andamento
    private fun apresentaStatusDaOcorrencia(statusOcorrencia: Int) {
        // Values other than 0 and 1 leave the status text and colour unchanged.
        when (statusOcorrencia) {
            1 -> {
                apresentaStatusAndamento()
            }
            0 -> {
                apresentaStatusFinalizado()
            }
        }
    }

    private fun apresentaStatusAndamento() {
        binding.fragmentDetalhesOcorrenciaStatusTextView.let {
            it.text = getString(R.string.em_andamento)
            it.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.vermelho
                )
            )
        }
    }

    private fun apresentaStatusFinalizado() {
        binding.fragmentDetalhesOcorrenciaStatusTextView.let {
            it.text = getString(R.string.finalizada)
            it.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.verdeAgua
                )
            )
        }
    }

    private fun abreChat(evento: DetalhesConversasOcorrencia) {
        // Counts as finalized only when the view model's latest occurrence has status 0. If that
        // occurrence has not loaded yet, the value is false and the navigation argument's status
        // is not consulted.
        val ocorrenciaFinalizada = viewModel.ocorrencia.value?.let { it.statusOcorrencia == 0 } ?: false
        context?.let {
            startActivity(
                ChatActivity.newInstance(
                    it,
                    evento.idMonitoramento ?: 0,
                    evento.idConversa.orEmpty(),
                    evento.idFtalk,
                    ocorrenciaFinalizada,
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

}
