/*
 * Shows one virtual panel and sends its commands. The panel id from the arguments looks the panel
 * up in MediadorDePaineis, and PainelViewModel is built with that panel. After the view is
 * created, the buttons are wired and the panel, siren and command-status streams are observed.
 * Each panel update is kept in painelAtual and drawn by StatusPainelController and SectorAdapter.
 * Button taps go through sendCommand, which shows a toast and logs analytics, while command
 * progress goes through StatusComandoController and ErroStatusComando, whose retry sends through
 * the same path.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.COMANDO_ARMAR
import br.com.quanono.fullarm.mobile.constantes.COMANDO_ARMAR_INIBINDO_SETORES
import br.com.quanono.fullarm.mobile.constantes.COMANDO_ARMAR_STAY
import br.com.quanono.fullarm.mobile.constantes.COMANDO_ARMAR_STAY_INIBINDO_SETORES
import br.com.quanono.fullarm.mobile.constantes.COMANDO_DESARMAR
import br.com.quanono.fullarm.mobile.constantes.COMANDO_DESARMAR_ACIDENTAL
import br.com.quanono.fullarm.mobile.constantes.COMANDO_DESARMAR_SOBE_COACAO
import br.com.quanono.fullarm.mobile.constantes.StatusPanel
import br.com.quanono.fullarm.mobile.databinding.FragmentPainelVirtualBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.resource.ResourceComando
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.ErroStatusComando
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.adapter.SectorAdapter
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller.StatusComandoController
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller.StatusPainelController
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel.PainelViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * One page of the security-system pager: a virtual panel with its status, the commands it
 * accepts and its sectors, whose switches pick the sectors to inhibit when arming. The panel is
 * taken from MediadorDePaineis by the id in the arguments and follows its updates (MQTT).
 */
class PainelVirtualFragment : Fragment() {

    private val mediadorDePaineis: MediadorDePaineis by inject()
    private val analytics: AnalyticsEvents by inject()

    private var _binding: FragmentPainelVirtualBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: FragmentPainelVirtualBinding get() = _binding!!

    /**
     * Null when the mediator does not hold the panel, e.g. a page restored before the panels were
     * loaded again; the page then stays empty until the pager is rebuilt with the new list.
     */
    private val painelInicial: PainelVirtual? by lazy {
        // Read once, on first access, because of lazy; later changes to the panel reach this
        // fragment only through the view model's LiveData.
        mediadorDePaineis.paineis[requireArguments().getInt(CHAVE_ID_PAINEL)]?.value
    }
    /**
     * The first access resolves painelInicial, so it needs the arguments; Koin receives the panel
     * even when it is null.
     */
    private val viewModel: PainelViewModel by viewModel { parametersOf(painelInicial) }

    private val sectorAdapter: SectorAdapter by lazy { SectorAdapter(requireContext()) }
    /**
     * Lazy, so the context is read at the first command update, which only comes after the view
     * exists and the fragment is attached.
     */
    private val comandoController: StatusComandoController by lazy { StatusComandoController(context) }
    /**
     * Assigned anew in every onViewCreated, because it holds the current binding's views and one
     * from an old view would update detached buttons.
     */
    private lateinit var painelController: StatusPainelController
    /**
     * Last panel drawn; null until the first update, which makes the long press, the error retry
     * and the status restore do nothing.
     */
    private var painelAtual: PainelVirtual? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPainelVirtualBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before the guard below, so the controller exists even for a page with no panel.
        painelController = StatusPainelController(
            binding.fragmentPainelVirtualArmarStay,
            binding.fragmentPainelVirtualArmar,
            binding.fragmentPainelVirtualDesarmar,
            binding.fragmentPainelVirtualDesarmarSobCoacao,
            binding.fragmentPainelVirtualDisparoAcidental,
            binding.fragmentPainelVirtualStatusTextView,
            binding.fragmentPainelVirtualStatusImageView
        )
        // The adapter is set even without a panel, so the list is shown empty.
        binding.fragmentPainelVirtualSetoresListView.adapter = sectorAdapter
        // Returning here means viewModel is never touched, so no view model is created from a null
        // panel and no button sends anything.
        if (painelInicial == null) return
        configuraComandos()
        observaPainel()
        observaComandos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager can keep this fragment after its view is gone; clearing the reference makes a
        // late use of binding fail instead of touching an old view.
        _binding = null
    }

    private fun observaPainel() {
        // Bound to the view's lifecycle, so a recreated view registers fresh observers without
        // stacking them on the old ones.
        viewModel.painel.observe(viewLifecycleOwner) { painel ->
            painel?.let { mostraPainel(it) }
        }
        // Null and false both hide the siren.
        viewModel.sirene.observe(viewLifecycleOwner) { ativa ->
            binding.fragmentPainelVirtualSirene.visibility = if (ativa == true) View.VISIBLE else View.GONE
        }
    }

    private fun mostraPainel(painel: PainelVirtual) {
        painelAtual = painel
        viewModel.atualizaStatus(painel)
        binding.fragmentPainelVirtualDescricao.text = painel.descricao
        binding.fragmentPainelVirtualViaDeConexao.text = painel.via_conexao
        painelController.atualizaPainel(painel)
        sectorAdapter.updateSectors(painel)
    }

    private fun observaComandos() {
        // When statusComando returns null, progress comes only from the flow below.
        viewModel.statusComando()?.observe(viewLifecycleOwner) { atualizaComando(it) }
        // A failure whose status arrived before the reply to this phone's request comes here.
        viewModel.uncaughtPanelStatusMessage.collectWhenStarted(viewLifecycleOwner) {
            atualizaComando(it)
        }
    }

    private fun atualizaComando(resource: ResourceComando<Comando>) {
        val comando = resource.dado
        // Both checks run on every update, so a finished command that failed can restore the panel
        // status and also open the error view.
        val atualizado = comandoController.atualiza(binding.root, comando)
        // A finished command that left an in-progress label shows the panel's own status again.
        if (resource.fim && !atualizado) {
            painelAtual?.let { painelController.atualizaPainel(it) }
        }
        if (resource.erro) {
            mostraErro(comando)
        }
    }

    private fun mostraErro(comando: Comando) {
        // With no context the error view is skipped. The retry callback goes through
        // enviarComando, so it gets the same toast and analytics as a tap.
        context?.let { thisContext ->
            ErroStatusComando(
                thisContext,
                painelAtual?.setores,
                { novoComando, setores -> enviarComando(novoComando, setores) },
                activity?.window?.decorView as ViewGroup
            ).mostraErro(comando)
        }
    }

    private fun configuraComandos() {
        binding.fragmentPainelVirtualArmar.setOnClickListener {
            enviarComandoDeArme(COMANDO_ARMAR, COMANDO_ARMAR_INIBINDO_SETORES)
        }
        binding.fragmentPainelVirtualArmarStay.setOnClickListener {
            enviarComandoDeArme(COMANDO_ARMAR_STAY, COMANDO_ARMAR_STAY_INIBINDO_SETORES)
        }
        binding.fragmentPainelVirtualDesarmar.setOnClickListener { enviarComando(COMANDO_DESARMAR) }
        binding.fragmentPainelVirtualDesarmarSobCoacao.setOnClickListener {
            enviarComando(COMANDO_DESARMAR_SOBE_COACAO)
        }
        binding.fragmentPainelVirtualDisparoAcidental.setOnClickListener {
            enviarComando(COMANDO_DESARMAR_ACIDENTAL)
        }
        // As on the dashboard cell, a long press swaps the disarm button for the duress disarm.
        binding.fragmentPainelVirtualStatus.setOnLongClickListener {
            val painel = painelAtual
            // The swap happens only while the panel is armed in some way and reports disarm as
            // available; returning true consumes the long press.
            if (painel != null && painel.status != StatusPanel.DISARMED && painel.comandos_disponiveis.desarme) {
                binding.fragmentPainelVirtualDesarmar.visibility = View.GONE
                binding.fragmentPainelVirtualDesarmarSobCoacao.visibility = View.VISIBLE
            }
            true
        }
    }

    /**
     * Sectors switched on in the list are sent with the arm command that inhibits them.
     */
    private fun enviarComandoDeArme(comando: Int, comandoInibindoSetores: Int) {
        // Example: with sectors 2 and 5 switched on, Armar sends COMANDO_ARMAR_INIBINDO_SETORES
        // with [2, 5]; with none switched on it sends COMANDO_ARMAR with no sector list.
        val setores = sectorAdapter.inhibitArray
        if (setores.isEmpty()) {
            enviarComando(comando)
        } else {
            // The copy is a new ArrayList, so switches changed after the tap do not alter the list
            // that is sent.
            enviarComando(comandoInibindoSetores, ArrayList(setores))
        }
    }

    private fun enviarComando(comando: Int, setores: ArrayList<Int>? = null) {
        // The id comes from painelInicial, so a page without a panel sends nothing.
        val idPainel = painelInicial?.id ?: return
        // Every tap observes a new LiveData, and each result it emits logs the panel id, the
        // command and whether it was sent, then picks the toast text.
        viewModel.sendCommand(comando, setores).observe(viewLifecycleOwner) { enviado ->
            analytics.eventoPainel(idPainel, comando, enviado, false)
            Toast.makeText(
                context,
                getString(if (enviado) R.string.comando_enviado else R.string.comando_nao_enviado),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * getInt returns 0 when the key is missing, so a fragment not made through newInstance
         * looks up panel 0.
         */
        private const val CHAVE_ID_PAINEL = "id_painel"

        fun newInstance(idPainel: Int) = PainelVirtualFragment().apply {
            arguments = bundleOf(CHAVE_ID_PAINEL to idPainel)
        }
    }
}
