/*
 * Shows a grid of one system's devices (security panels, gates and switches), lets the user send
 * commands to them, and draws each command's progress on the matching cell. A load runs from
 * onResume or the reload button: modules come first, then the device list fills the adapter,
 * re-binds the mediators' LiveData observers and, one second later, subscribes the MQTT client.
 * Nothing loads unless showThisPage() was called since the last onPause, which clears that flag
 * and unsubscribes. Command status values below 3 mark the cell as executing, 3 ends the command,
 * and above 3 is an error that shows a dialog only for commands sent from this device.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.databinding.FragmentDashboardBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.extension.showConfirmDialog
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.mqtt.MediadorAutomacao
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.mqtt.client.DashboardMqttClient
import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel.MainViewModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.AtalhosViewModel
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder.PortaoViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.automacao.viewmodel.AutomacaoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.adapter.DashboardAdapter
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.InterruptorViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder.PainelViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewmodel.DashboardViewModel
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.ErroStatusComando
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel.SistemaSegurancaViewModel
import br.com.quanono.fullarm.mobile.ui.player.activity.PlayerAoVivoActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : Fragment() {

    /**
     * Gate for loading and MQTT subscription. It starts false and onPause resets it, so
     * showThisPage() must be called again before each onResume for anything to load.
     */
    private var showThisPage: Boolean = false

    internal val analytics: AnalyticsEvents by inject()

    private val sistemaSegurancaViewModel: SistemaSegurancaViewModel by viewModel()
    private val automacaoViewModel: AutomacaoViewModel by viewModel()
    private val atalhoViewModel: AtalhosViewModel by viewModel()

    private val viewModel: DashboardViewModel by viewModel()

    private val mediadorDePaineis by inject<MediadorDePaineis>()

    private val mediadorAutomacao by inject<MediadorAutomacao>()

    private val mqttClient by inject<DashboardMqttClient>()

    private val pref by inject<PreferencesRepository>()

    /**
     * Lazy because requireContext() needs an attached fragment. It is first touched in
     * configuraAdapter, and the same instance is kept and reattached when the view is recreated.
     */
    private val adapter by lazy {
        DashboardAdapter(requireContext())
    }

    /**
     * Read once from the "sistema" argument. API 33+ uses the typed getSerializable and older
     * versions use a cast. Any exception retries the untyped call and then gives null, as do
     * missing arguments. Most callers fall back to pref.sistema.id, but module loading is skipped
     * entirely when this is null.
     */
    private val sistema: Sistema? by lazy {
        arguments?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("sistema", Sistema::class.java)
                else it.getSerializable("sistema") as Sistema?
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    it.getSerializable("sistema") as Sistema?
                } catch (e: Exception) {
                    null
                }
            }
        }

    }

    private val mainViewModel: MainViewModel by activityViewModel()

    private var _binding: FragmentDashboardBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only wires listeners and layout here; data loading waits for onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configuraAdapter()
        configurePanelCommandStatus()
        configuraRecyclerView()
        configuraLayoutSistemaManutencao()
        configuraBotaoRecarregar()
        configuraFABs()
        configuraBotaoDeEmergencia()
    }

    /**
     * Panel status messages that no LiveData observer handled arrive here. Null messages are
     * ignored, and a missing panel id is passed on as -1.
     */
    private fun configurePanelCommandStatus() {
        sistemaSegurancaViewModel.uncaughtPanelStatusMessage.collectWhenStarted(
            viewLifecycleOwner
        ) { comando ->
            comando?.let { panelCommandUpdated(it.id_painel ?: -1, it) }
        }
    }

    /**
     * Only sets the flag. The actual load happens on the next onResume or reload-button press.
     */
    fun showThisPage() {
        this.showThisPage = true
    }

    private fun configuraBotaoDeEmergencia() {
        binding.dashboardEmergencia.setOnClickListener {
            findNavController().navigate(R.id.solicitacoes_fragment)
        }
    }

    private fun showEventRequestShortcutButton(shouldShow: Boolean) {
        binding.dashboardEmergencia.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Uses the argument system's id, or the stored one. If getDashboardConfig returns null,
     * nothing is observed and the emergency button stays hidden, as onPause left it. A null config
     * also hides it explicitly.
     */
    private fun getDashboardConfig() {
        viewModel.getDashboardConfig(sistema?.id ?: pref.sistema.id)
            ?.observe(viewLifecycleOwner) { dashboardConfig ->
                if (dashboardConfig != null) {
                    configuraLogo(dashboardConfig)
                    configuraFundo(dashboardConfig)
                    showEventRequestShortcutButton(dashboardConfig.dashboard.shouldShowEventRequestShortcutButton)
                } else {
                    showEventRequestShortcutButton(false)
                }
            }
    }

    /**
     * tipo_fundo 1 loads an image with white placeholder and error colours. Tipo 2 clears the
     * image and paints a solid colour resolved through getColorIntRes. Any other value leaves the
     * image view untouched.
     */
    private fun configuraFundo(dashboardFundo: DashboardFundo) {
        if (dashboardFundo.dashboard.background.tipo_fundo == 1) {
            with(binding.dashboardImageView) {
                visibility = View.VISIBLE
                dashboardFundo.dashboard.background.imagem?.let {
                    GlideUtil.carregaImagemDrawableComPlaceHolder(
                        requireContext(),
                        it,
                        this,
                        R.color.branco,
                        R.color.branco
                    )
                }
            }
        }
        if (dashboardFundo.dashboard.background.tipo_fundo == 2) {
            with(binding.dashboardImageView) {
                visibility = View.VISIBLE
                this@DashboardFragment.context?.run {
                    val color = ContextCompat.getColor(
                        this,
                        (dashboardFundo.dashboard.background.cor).getColorIntRes()
                    )
                    setImageResource(0)
                    setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * When the logo is visible, the card is shown and the image is loaded into logoMarcaImageView,
     * with the second load passing 300.
     */
    private fun configuraLogo(dashboardFundo: DashboardFundo) {
        with(dashboardFundo.dashboard.logomarca) {
            if ((this.visivel)) {
                this.imagem?.let { GlideUtil.loadImage(requireContext(), it, binding.logoMarcaImageView) }
                binding.logoMarcaCardView.setVisibility(View.VISIBLE)
                dashboardFundo.dashboard.logomarca.imagem?.let {
                    GlideUtil.loadImage(
                        requireContext(),
                        it,
                        binding.logoMarcaImageView,
                        (300)
                    )
                }
            }
        }

        // Hiding also clears the drawable, so a logo from an earlier config does not stay in the
        // reused view.
        if (!dashboardFundo.dashboard.logomarca.visivel) {
            binding.logoMarcaCardView.visibility = View.GONE
            binding.logoMarcaImageView.setImageResource(0)
        }
    }

    /**
     * Each button navigates by destination id through the controller captured here. The menu
     * button toggles open and closed with false passed to both calls, and touching outside closes
     * it.
     */
    private fun configuraFABs() {
        val controller = findNavController()
        binding.dashboardFabHistorico.setOnClickListener { controller.navigate(R.id.historico_fragment) }
        binding.dashboardFabRastreados.setOnClickListener { controller.navigate(R.id.rastreados_fragment) }
        binding.dashboardFabCameras.setOnClickListener { controller.navigate(R.id.cameras_fragment) }

        val dashboardFabMenu = binding.dashboardFabMenu
        dashboardFabMenu.setClosedOnTouchOutside(true)
        dashboardFabMenu.setIconAnimated(false)
        dashboardFabMenu.isAnimated = true
        dashboardFabMenu.setOnMenuButtonClickListener {
            if (dashboardFabMenu.isOpened) {
                dashboardFabMenu.close(false)
            } else {
                dashboardFabMenu.open(false)
            }
        }
    }

    /**
     * Hides the FAB menu and emergency button until the next load shows them again. It drops the
     * MQTT subscription and clears the gate so pending conectaMqtt coroutines skip subscribing.
     */
    override fun onPause() {
        super.onPause()
        binding.dashboardFabMenu.visibility = View.GONE
        binding.dashboardEmergencia.visibility = View.GONE
        mqttClient.unsubscribe()
        this.showThisPage = false
    }

    /**
     * Releases the view binding so the fragment, which outlives its view, does not hold the old
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        atualizaDashboard()
    }

    private fun configuraBotaoRecarregar() {
        binding.dashboardAvisoButton.setOnClickListener {
            atualizaDashboard()
        }
    }

    /**
     * Based only on the argument system; there is no preferences fallback here.
     */
    private fun configuraLayoutSistemaManutencao() {
        binding.dashboardSistemaManutencao.root.visibility =
            if (sistema?.manutencao == true) View.VISIBLE else View.GONE
    }


    /**
     * The spinner is shown on every call, but only the module and device callbacks hide it. With
     * the gate closed it stays visible.
     */
    private fun atualizaDashboard() {
        mostraAvisoSemDispositivos(false)
        binding.dashboardProgress.visibility = View.VISIBLE
        if (this.showThisPage) {
            atualizaModulosDispositivos()
            getDashboardConfig()
        }
    }

    /**
     * Each call adds a new observation on the returned LiveData. A null list only hides the
     * spinner. An empty list shows the no-devices warning and still rebinds observers and
     * schedules the MQTT subscription with no devices.
     */
    private fun atualizaDispositivos() {
        val dispositivos = viewModel.getDispositivos(sistema?.id ?: pref.sistema.id)
        dispositivos.observe(viewLifecycleOwner) lista@{ lista ->
            binding.dashboardProgress.visibility = View.GONE
            if (lista == null) return@lista
            adapter.atualizaDashboard(lista)
            mostraAvisoSemDispositivos(lista.isEmpty())
            observaAtualizacoes()
            conectaMqtt(lista)
        }
    }

    /**
     * Modules decide the path: a blocked system clears the grid and shows the blocked warning
     * without loading devices. Otherwise the FABs are enabled and devices load. The
     * accidental-trigger permission reaches the adapter before either path. The result is
     * republished on the activity-scoped view model so other screens see the same modules.
     */
    private fun atualizaModulosDispositivos() {
        sistema?.let {
            mainViewModel.getModulos(it.id).observe(viewLifecycleOwner) { modulo ->
                if (modulo == null) return@observe
                val sistemaBloqueado = modulo.sistemaBloqueado.isAtivo
                val permiteDisparoAcidental = modulo.disparoAcidental.isAtivo
                adapter.atualizaPermissaoDisparoAcidental(permiteDisparoAcidental)
                if (sistemaBloqueado) {
                    mostraAvisoSistemaBloquado()
                    binding.dashboardProgress.visibility = View.GONE
                } else {
                    habilitaFabNavegacao(modulo)
                    atualizaDispositivos()
                }
                mainViewModel.modulos.postValue(modulo)
            }
        }
    }

    /**
     * Child buttons are set INVISIBLE when allowed and GONE when their module is off. So
     * rastreados and cameras take no space without their modules, while historico is always kept.
     */
    private fun habilitaFabNavegacao(modulos: Modulos) {
        binding.dashboardFabMenu.visibility = View.VISIBLE
        binding.dashboardFabHistorico.visibility = View.INVISIBLE
        binding.dashboardFabRastreados.visibility =
            if (modulos.rastreados.isAtivo) View.INVISIBLE else View.GONE
        binding.dashboardFabCameras.visibility =
            if (modulos.videoAtivo()) View.INVISIBLE else View.GONE
    }

    /**
     * Must call mostraAvisoSemDispositivos first, because it resets the title and text that are
     * overwritten here.
     */
    private fun mostraAvisoSistemaBloquado() {
        adapter.atualizaDashboard(emptyList())
        mostraAvisoSemDispositivos(true)
        binding.dashboardAvisoTitle.text = getString(R.string.sistema_bloqueado)
        binding.dashboardAvisoTextView.text = getString(R.string.mensagem_sistema_bloqueado)
    }


    /**
     * Always restores the default title and text, so any later call replaces the blocked-system
     * message.
     */
    private fun mostraAvisoSemDispositivos(mostra: Boolean) {
        binding.dashboardAvisoTitle.text = getString(R.string.dashboard)
        binding.dashboardAvisoTextView.text =
            getString(R.string.nao_ha_dispositivos_cadastrado_no_sistema)
        binding.dashboardSemDisposivitosConstraintLayout.visibility =
            if (mostra) View.VISIBLE else View.GONE
    }

    /**
     * Runs on the fragment's lifecycleScope. After one second it rechecks the gate, so a pause
     * within that second prevents the subscription.
     */
    private fun conectaMqtt(devices: List<Device>) {
        lifecycleScope.launch {
            delay(1_000)
            if (showThisPage) {
                mqttClient.subscribe(sistema, devices)
            }
        }
    }

    /**
     * Runs on every device load. Each LiveData's values are copied into an ArrayList before
     * iterating, and the observers are removed before observing again so one update is not handled
     * several times.
     */
    private fun observaAtualizacoes() {

        // Null commands are skipped. Non-null ones go through panelCommandUpdated in a view-scoped
        // coroutine.
        val comandos = ArrayList(mediadorDePaineis.comandos.values)
        for (comando in comandos) {
            comando.removeObservers(viewLifecycleOwner)
            comando.observe(viewLifecycleOwner) lambda@{ cmd ->
                if (cmd == null) return@lambda
                viewLifecycleOwner.lifecycleScope.launch {
                    panelCommandUpdated(cmd.id_painel ?: -1, cmd)
                }
            }
        }

        val paineis = ArrayList(mediadorDePaineis.paineis.values)
        for (painel in paineis) {
            painel.removeObservers(viewLifecycleOwner)
            painel.observe(viewLifecycleOwner) { p ->
                adapter.atualizaDispositivo(p)
            }
        }

        // A device update with both a command and an automation goes through the command-status
        // path. One with only an automation just refreshes its cell.
        val dispositivos = ArrayList(mediadorAutomacao.devices.values)
        for (dispositivo in dispositivos) {
            dispositivo.removeObservers(viewLifecycleOwner)
            dispositivo.observe(viewLifecycleOwner) { d ->
                if (d.comando != null && d.automacao != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        automationCommandUpdated(d.automacao!!, d.comando!!)
                    }
                } else d.automacao?.let { adapter.atualizaDispositivo(it) }
            }
        }
    }

    /**
     * Without a panel id there is nothing to retry, so it returns. The error view offers a resend
     * with chosen sectors, and each retry is logged and answered with a sent or not-sent toast.
     */
    private fun handlePanelStatusError(command: Comando, panel: PainelVirtual) {
        val panelId = command.id_painel ?: return
        context?.let { thisContext ->
            ErroStatusComando(
                thisContext,
                panel.setores,
                { comando, setores ->
                    sistemaSegurancaViewModel.sendCommandToPanel(
                        panel,
                        comando,
                        setores
                    ).observe(viewLifecycleOwner) { commandSent ->
                        analytics.eventoPainel(panelId, comando, commandSent, true)
                        Toast.makeText(
                            thisContext,
                            getString(if (commandSent) R.string.comando_enviado else R.string.comando_nao_enviado),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                activity?.window?.decorView as ViewGroup
            ).mostraErro(command)
        }
    }

    /**
     * A null status is ignored. Example: status 2 marks the cell executing with the command type.
     * Status 3 refreshes the list. Status 4 refreshes and then calls handleError, but only if the
     * command came from this device; from another device it only refreshes.
     */
    private fun commandUpdated(
        deviceHash: Long,
        command: Comando,
        commandFromThisDevice: Boolean,
        handleError: (Comando) -> (Unit)
    ) {
        val status = command.status ?: return
        // Status 3 ou maior encerra o comando; acima de 3 indica erro
        if (status >= 3) {
            this.restauraStatusLista()
            if (status > 3 && commandFromThisDevice) {
                handleError(command)
            }
            return
        }
        changeCellStateToExecuting(deviceHash, command.tipo ?: -1)
    }

    /**
     * The origin check runs before a finished command (status 3 or more) is removed from the sent
     * queue, so the removal cannot change its answer. The key (panel id with type 1, hashed to
     * Long) has to equal the cell's stable item id, or no view holder is found.
     */
    internal fun panelCommandUpdated(panelId: Int, command: Comando) {
        val commandWasExecutedFromThisDevice =
            sistemaSegurancaViewModel.commandWasExecutedFromThisDevice(command)
        if ((command.status ?: -1) >= 3) {
            sistemaSegurancaViewModel.removeCommandFromSentQueue(command)
        }
        commandUpdated(
            Device.getMapKey(panelId, 1).hashCode().toLong(),
            command,
            commandWasExecutedFromThisDevice
        ) { errorCommand ->
            mediadorDePaineis.paineis[command.id_painel]?.value?.let { panel ->
                handlePanelStatusError(errorCommand, panel)
            }
        }
    }

    /**
     * Same flow as the panel version, keyed by the device's mapKey hash and using command id -1
     * when the id is null. The error view here gets no sectors and a retry action that does
     * nothing.
     */
    internal fun automationCommandUpdated(device: Device, command: Comando) {

        val commandWasSentFromThisDevice =
            automacaoViewModel.commandWasSentFromThisDevice(command.id ?: -1)
        if ((command.status ?: -1) >= 3) {
            automacaoViewModel.removeCommandFromSentQueue(command.id ?: -1)
        }
        commandUpdated(
            device.mapKey.hashCode().toLong(),
            command,
            commandWasSentFromThisDevice
        ) { errorCommand ->
            context?.let { thisContext ->
                ErroStatusComando(
                    thisContext,
                    null,
                    { _, _ -> },
                    activity?.window?.decorView as ViewGroup
                ).mostraErro(errorCommand)
            }
        }
    }


    /**
     * findViewHolderForItemId only finds cells currently laid out, so off-screen cells keep their
     * state. A view type not listed below, such as 5, is left unchanged.
     */
    private fun changeCellStateToExecuting(hash: Long, commandType: Int) {
        val recyclerView = binding.dashboardRecyclerView
        val viewHolder = recyclerView.findViewHolderForItemId(hash)
        // Tipos de item do adapter: 1 painel, 2 portão, 3, 4, 6 e 7 interruptores
        if (viewHolder != null && viewHolder.itemViewType == 1)
            (viewHolder as PainelViewHolder).atualizaStatusComando(commandType)
        if (viewHolder != null && viewHolder.itemViewType == 2)
            (viewHolder as PortaoViewHolder).atualizaStatusComando()
        if (viewHolder != null && viewHolder.itemViewType == 3)
            (viewHolder as InterruptorViewHolder).atualizaStatusComando()
        if (viewHolder != null && viewHolder.itemViewType == 4)
            (viewHolder as InterruptorViewHolder).atualizaStatusComando()
        if (viewHolder != null && viewHolder.itemViewType == 6)
            (viewHolder as InterruptorViewHolder).atualizaStatusComando()
        if (viewHolder != null && viewHolder.itemViewType == 7)
            (viewHolder as InterruptorViewHolder).atualizaStatusComando()
    }

    /**
     * Every adapter callback is set before the adapter is attached to the RecyclerView.
     */
    private fun configuraAdapter() {
        adapter.painelClickListener = { painel, comando, view -> this.enviarComando(painel, comando, view) }
        adapter.atalhoClickListener = { atalho -> executaAtalho(atalho) }
        adapter.automacoesClickListener = { comando, view ->
            comando?.let {
                enviarComandoParaDispositivo(it, view)
            }
        }
        adapter.visualizaCameraAutomacaoClickListener = { cameras, device ->
            visualizarCameraAutomacoes(
                cameras,
                device
            )
        }
        adapter.panelCommandsAreNotAvailableCallback = {
            Snackbar.make(
                requireContext(),
                requireView(),
                getString(R.string.panel_without_comand_warning),
                Snackbar.LENGTH_LONG
            ).show()
        }
        // Events with no matching order do nothing. Otherwise a confirm dialog and a countdown
        // start together; confirming sends at once, the countdown's end sends automatically, and
        // any dismissal cancels the timer.
        adapter.emergencyButtonCallback = { eventReq: OrderEventRequest, timeoutInSeconds: Int ->
            val orderByEvent = OrderEventRequest.getOrderByEvent(eventReq.event)
            val orderEventCallback: () -> (Unit) = { SendOrderEventAction(eventReq, this).invoke() }
            if (orderByEvent != null) {
                val dialog = showDialogOrderEvent(timeoutInSeconds, orderByEvent, orderEventCallback)
                setUpTimerDialog(dialog, orderByEvent, timeoutInSeconds, orderEventCallback).apply {
                    start()
                    dialog.setOnDismissListener {
                        cancel()
                    }
                }
            }
        }
        binding.dashboardRecyclerView.adapter = adapter
    }

    /**
     * The column count comes from a resource integer, so it can differ by screen configuration.
     * Gap handling is off, so items are not moved to fill gaps.
     */
    private fun configuraRecyclerView() {
        binding.dashboardRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(
                resources.getInteger(R.integer.dashboard_columns),
                StaggeredGridLayoutManager.VERTICAL
            ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
        }
    }

    /**
     * An empty list, or any camera without an hls value, shows the default error and refreshes the
     * list. Otherwise the live player opens on the first camera.
     */
    private fun visualizarCameraAutomacoes(cameras: List<Camera>, device: Device) {
        with(cameras) {
            if (isEmpty() || any { it.hls == null }) {
                val msgErroPadrao = getString(R.string.mensagem_de_erro_padrao)
                mostraDialog(msgErroPadrao)
                restauraStatusLista()
                return
            }
            context?.let {
                ContextCompat.startActivity(
                    it, PlayerAoVivoActivity.newInstance(
                        it,
                        this as ArrayList<Camera>,
                        0,
                        device
                    ),
                    null
                )
            }
        }
    }

    /**
     * Runs for the timeout plus one second, ticking every second. Example: timeout 10 gives 11000
     * ms, and a tick at 5400 ms shows 5 because of integer division. On finish it closes the
     * dialog and sends the event.
     */
    private fun setUpTimerDialog(
        dialog: AppConfirmAlertDialog,
        orderEventRequest: OrderEventRequest,
        timeoutInSeconds: Int,
        OrderEventCallback: () -> (Unit)
    ): CountDownTimer {
        return object : CountDownTimer((timeoutInSeconds * 1_000).toLong().plus(1_000), 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                dialog.setMessage(
                    getString(
                        R.string.dialog_evento_timer,
                        getString(orderEventRequest.description),
                        (millisUntilFinished / 1_000).toString()
                    )
                )
            }

            override fun onFinish() {
                dialog.dismiss()
                OrderEventCallback()
            }
        }
    }

    /**
     * The initial message shows the full timeout. String.format on a digits-only string returns it
     * unchanged. Cancel does nothing here; the caller's dismiss listener stops the timer.
     */
    private fun showDialogOrderEvent(
        timeoutInSeconds: Int,
        orderEventRequest: OrderEventRequest,
        OrderEventCallback: () -> (Unit)
    ): AppConfirmAlertDialog {
        return showConfirmDialog(
            getString(orderEventRequest.description),
            getString(
                R.string.dialog_evento_timer,
                getString(orderEventRequest.description),
                String.format(timeoutInSeconds.toString())
            ),
            getString(R.string.enviar),
            getString(R.string.cancelar),
            { OrderEventCallback() },
            { },
            orderEventRequest.icon,
            R.color.colorPrimary
        )
    }


    /**
     * Rebinds every cell from adapter data, which is how executing states drawn directly on view
     * holders are undone.
     */
    private fun restauraStatusLista() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The tapped view stays disabled until the send result arrives and comandoEnviado re-enables
     * it.
     */
    private fun enviarComandoParaDispositivo(comando: EnviarComando, view: View) {
        view.isEnabled = false
        automacaoViewModel.enviarComando(comando).observe(viewLifecycleOwner) { enviado ->
            analytics.eventoAutomacao(comando, enviado, true)
            comandoEnviado(enviado, view)
        }
    }

    /**
     * The toast names the shortcut, and the list is refreshed whether or not the trigger
     * succeeded.
     */
    private fun executaAtalho(atalho: AtalhoDashboard) {
        atalhoViewModel.triggerShortcut(atalho.id).observe(viewLifecycleOwner) { enviado ->
            analytics.eventoAtalho(atalho.id, enviado, true)
            Toast.makeText(
                context,
                getString(
                    if (enviado) R.string.sucesso_executar_atalho else R.string.falha_executar_atalho,
                    atalho.descricao
                ),
                Toast.LENGTH_SHORT
            ).show()
            restauraStatusLista()
        }
    }


    /**
     * The tapped view stays disabled until the send result arrives. The result is logged for
     * analytics after the toast.
     */
    fun enviarComando(painel: PainelVirtual, comando: Int, view: View) {
        view.isEnabled = false
        sistemaSegurancaViewModel.sendCommandToPanel(painel, comando)
            .observe(viewLifecycleOwner) {
                comandoEnviado(it, view)
                analytics.eventoPainel(painel.id, comando, it, true)
            }
    }

    /**
     * Only a failed send refreshes the list. After success the cell waits for status updates to
     * end its executing state.
     */
    private fun comandoEnviado(enviado: Boolean, view: View) {
        view.isEnabled = true
        Toast.makeText(
            context,
            getString(if (enviado) R.string.comando_enviado else R.string.comando_nao_enviado),
            Toast.LENGTH_SHORT
        ).show()
        if (!enviado) {
            restauraStatusLista()
        }
    }

}
