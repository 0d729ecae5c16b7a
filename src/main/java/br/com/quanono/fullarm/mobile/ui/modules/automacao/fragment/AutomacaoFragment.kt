/*
 * Lists the automation devices in a two-column grid, sends commands to them and opens their live
 * camera views. The list is loaded by atualizaLista, which runs on every resume, swipe-to-refresh
 * and reload-button tap. Each time devices arrive, the adapter is refilled and every LiveData in
 * mediadorAutomacao.devices is observed. Pushed updates that carry a command go to
 * comandoAtualizado. Updates without one refresh a single adapter row. The view binding exists
 * only between onCreateView and onDestroyView, so every helper that touches binding must run
 * inside that window.
 */
package br.com.quanono.fullarm.mobile.ui.modules.automacao.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.FragmentAutomacaoBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.ui.modules.automacao.adapter.AutomacaoAdapter
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder.PortaoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewmodel.AutomacaoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.InterruptorViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.ErroStatusComando
import br.com.quanono.fullarm.mobile.ui.player.activity.PlayerAoVivoActivity

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutomacaoFragment : Fragment() {

    private val errorHandler by inject<DefaultErrorHandler>()
    private val analytics by inject<AnalyticsEvents>()
    private val viewModel by viewModel<AutomacaoViewModel>()
    private var _binding : FragmentAutomacaoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val mediadorAutomacao by inject<MediadorAutomacao>()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adapter: AutomacaoAdapter by lazy { AutomacaoAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        activity?.title = getString(R.string.automacao)
        _binding = FragmentAutomacaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listenForErrors()
        configuraLista()
        configuraBotaoRecarregar()
        configuraRefreshLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun listenForErrors() {
        viewModel.errors.collectWhenStarted(viewLifecycleOwner) {
            errorHandler.handle(it, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also re-registers the update observers through atualizaLista.
        atualizaLista()
    }

    private fun configuraRefreshLayout() {
        binding.fragmentAutomacaoSwipeRefreshLayout.setOnRefreshListener{
            atualizaLista()
        }
    }

    private fun configuraBotaoRecarregar() {
        binding.fragmentAutomacaoRecarregarButton.setOnClickListener {
            atualizaLista()
        }
    }

    private fun atualizaLista() {
        // The spinner stays on until the view model's LiveData emits, whether the result is null
        // or a list.
        binding.fragmentAutomacaoSwipeRefreshLayout.isRefreshing = true
        viewModel.updateDevices().observe(viewLifecycleOwner){
            // A null result stops the spinner and shows the empty-state layout, but the adapter
            // keeps whatever rows it already had.
            if( it == null) {
                binding.fragmentAutomacaoSwipeRefreshLayout.isRefreshing = false
                mostraLayoutSemAutomacoes(emptyList())
            }
            it?.let {
                adapter.atualizaAutomacoes(it)
                // Runs on every emission, after the adapter already holds the new devices. Pushed
                // updates can then reach rows that exist.
                observaAtualizacoes()
                binding.fragmentAutomacaoSwipeRefreshLayout.isRefreshing = false
                mostraLayoutSemAutomacoes(it)
            }
        }
    }

    private fun observaAtualizacoes() {
        // Takes a snapshot of the mediator's map values, so LiveData entries added to the map
        // later are not observed until the next reload.
        mediadorAutomacao.devices.values.toList().forEach{
            it.observe(viewLifecycleOwner){automacao ->
                if(automacao.comando != null){
                    comandoAtualizado(automacao.automacao,automacao.comando)
                }else{
                    automacao.automacao?.let { adapter.atualizaDispositivo(it) }
                }
            }
        }
    }

    private fun comandoAtualizado(
        automacao: Device?,
        comando: Comando
    ) {
        // A command without a status is ignored entirely, and the list is not rebound.
        val status = comando.status ?: return
        // Status above 3 is treated as a failed command
        when {
            // Status 0 to 2 marks the matching cell as executing and returns early. Only that
            // holder is touched, with no full rebind. Status exactly 3 matches no branch and just
            // rebinds the whole list.
            status<3 -> {

                automacao?.let{
                    // The item id is the device's mapKey hash as a Long. This must match the ids
                    // the adapter assigns, or no holder is found.
                    changeCellStateToExecuting(it.mapKey.hashCode().toLong()) }
                return
            }
            status>3 -> {
                // The error is shown only when the view model confirms the command was still in
                // its sent queue. A missing id is passed as -1.
                if(viewModel.removeCommandFromSentQueue(comando.id ?: -1)) {
                    val mHandler =
                        context?.let { ErroStatusComando(it, null, { _, _ -> }, activity?.window?.decorView as ViewGroup) }
                    mHandler?.mostraErro(comando)
                }

            }
        }
        adapter.notifyDataSetChanged()

    }

    private fun mostraLayoutSemAutomacoes(it: List<Device>) {
        binding.fragmentAutomacaoSemDispositivosConstraintLayout
            .visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun configuraLista() {
        configuraAdapter()
        configuraLayoutManager()
    }

    private fun configuraLayoutManager() {
        // Two vertical columns. Gap handling is off, so items are not reshuffled to fill holes.
        binding.fragmentAutomacaoRecyclerView.layoutManager = StaggeredGridLayoutManager(2, 1)
            .apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
    }

    private fun configuraAdapter(){
        // Row taps send a command and pass the tapped view, so it can be disabled while the
        // request runs.
        adapter.automacoesClickListener = { comando, view ->
            enviarComandoParaDispositivo(comando, view)
        }

        adapter.visualizaCameraAutomacaoClickListener = { cameras, devices ->
            tentaVisualizarCamera(cameras,devices)
        }

        binding.fragmentAutomacaoRecyclerView.adapter = adapter
    }

    private fun changeCellStateToExecuting(hash: Long) {
        val recyclerView = binding.fragmentAutomacaoRecyclerView
        // Returns null when no laid-out holder has that id, and then nothing happens.
        val itemViewHolder = recyclerView.findViewHolderForItemId(hash)
        if(itemViewHolder!=null){
            // View type 2 is a gate holder. Types 3, 4, 6 and 7 are switch holders. Any other type
            // is left unchanged.
            if(itemViewHolder.itemViewType==2){
                (itemViewHolder as PortaoViewHolder).atualizaStatusComando()
            }
            if(itemViewHolder.itemViewType==3){
                (itemViewHolder as InterruptorViewHolder).atualizaStatusComando()
            }
            if(itemViewHolder.itemViewType==4){
                (itemViewHolder as InterruptorViewHolder).atualizaStatusComando()
            }
            if(itemViewHolder.itemViewType==6){
                (itemViewHolder as InterruptorViewHolder).atualizaStatusComando()
            }
            if(itemViewHolder.itemViewType==7){
                (itemViewHolder as InterruptorViewHolder).atualizaStatusComando()
            }
        }
    }

    private fun tentaVisualizarCamera(cameras: List<Camera>,device: Device){
        // The player opens only if there is at least one camera and every camera has an hls value.
        // For example, two cameras where one lacks hls show the error dialog instead.
        if(cameras.isNotEmpty() && cameras.none { it.hls==null }){
            context?.let {
                ContextCompat.startActivity(
                    it,
                    PlayerAoVivoActivity.newInstance(it,cameras as ArrayList<Camera>,0,device),
                    null
                )
            }
        }else{
            mostraDialog(getString(R.string.mensagem_de_erro_padrao))
            // Rebinds the list after the error dialog is shown.
            adapter.notifyDataSetChanged()
        }
    }


    private fun enviarComandoParaDispositivo(comando: EnviarComando,view: View) {
        // The view stays disabled until the command's LiveData emits its Boolean result. This
        // blocks repeat taps.
        view.isEnabled = false
        viewModel.enviarComando(comando).observe(viewLifecycleOwner){
            view.isEnabled = true
            // The outcome is sent to analytics before the success or failure toast is shown.
            analytics.eventoAutomacao(comando,it, false)
            Toast.makeText(
                context,
                getString(if (it) R.string.comando_enviado else R.string.comando_nao_enviado),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
