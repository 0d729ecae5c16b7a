/*
 * Shows the emergency request options as a two-column grid and opens the follow-up screen for the
 * one tapped. The injected Modulos LiveData is observed, turned into the available
 * OrderEventRequest list and pushed into the adapter. A tap logs an analytics event, navigates
 * with the request's event and retitles the activity. onViewCreated sets up the RecyclerView and
 * click handler before it starts observing, so updates reach an attached adapter. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentSolicitacaoBinding
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.adapter.SolicitacaoAdapter
import org.koin.android.ext.android.inject

class OrderEventRequestFragment : Fragment() {

    private var _binding: FragmentSolicitacaoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private val analytics: AnalyticsEvents by inject()
    private val modulos: MutableLiveData<Modulos> by inject()
    /**
     * Created once per fragment instance, so the same adapter is reused if the view is recreated.
     */
    private val adapter by lazy { SolicitacaoAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSolicitacaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.solicitacoes_emergencia))
        configuraListaDeExibicao()
        configuraClickDoAdapter()
        atualizaLista()
    }

    private fun atualizaLista() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // the latest Modulos value is delivered again to each new view.
        modulos.observe(viewLifecycleOwner) { modulos ->
            val solicitacoes =
                OrderEventRequest.getAvailableOrderEvent(modulos)
            adapter.atualizaSolicitacoes(solicitacoes)
        }
    }

    private fun configuraClickDoAdapter() {
        // The Int argument (the timeout passed by the view holder) is ignored here.
        adapter.itemClickLister = { evento, _ ->
            try {
                analytics.eventOrderEventSent(evento, false)
                findNavController().navigate(
                    OrderEventRequestFragmentDirections
                        .actionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment(evento.event)
                )
                activity?.title = getString(evento.description)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configuraListaDeExibicao() {
        binding.fragmentSolicitacaoRecyclerView.adapter = adapter
        binding.fragmentSolicitacaoRecyclerView.layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).also {
                it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
    }



}
