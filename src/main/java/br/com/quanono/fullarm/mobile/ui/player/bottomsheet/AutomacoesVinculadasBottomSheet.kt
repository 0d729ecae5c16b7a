/*
 * Drives the video player's bottom sheet. The sheet either lists the automations linked to the
 * current camera or shows the command buttons for one chosen device. Every assignment to mState
 * runs alteraEstado, which toggles views, starts a fetch on Loading or draws the device controls
 * on WithDevice. Sheet callbacks (expand, collapse, slide) and user taps move that state, and
 * picking a list item passes the Device to onComplete and collapses the sheet. Command buttons
 * only build EnviarComando or AtalhoDashboard values and hand them to the EnvioDeComandos handler.
 * Setup order matters: the behavior must exist before onCreate, because several setup steps read
 * behavior.state.
 */
package br.com.quanono.fullarm.mobile.ui.player.bottomsheet

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.ActivityVideoPlayerBinding
import br.com.quanono.fullarm.mobile.databinding.BottomsheetDispositivoCameraFullscreenBinding
import br.com.quanono.fullarm.mobile.extension.bounce
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.Interrupter
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.player.adapter.AutomacoesVinculadasCamerasAdapter
import br.com.quanono.fullarm.mobile.ui.player.viewmodel.AutomacoesVinculadasViewModel
import br.com.quanono.fullarm.mobile.ui.service.ui.InterrupterUiService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Acts as its own BottomSheetCallback and takes its dependencies from Koin. The binding argument
 * is only used to reach the nested sheet binding. A non-null device at construction makes the
 * sheet start in WithDevice instead of Initial.
 */
class AutomacoesVinculadasBottomSheet(
    private val mContext: Context,
    private var _camera: Camera?,
    private val comandosHandler: EnvioDeComandos,
    private val emDashAutomacao: Boolean,
    val onComplete: (automacao: Device) -> Unit,
    var device: Device? = null,
    private var resetaDispositivoSwipe: Boolean,
    binding: ActivityVideoPlayerBinding,
) : BottomSheetBehavior.BottomSheetCallback(), KoinComponent {

    /**
     * Implemented by the host. The sheet only decides which command a tap means and leaves sending
     * it to these two methods.
     */
    interface EnvioDeComandos {
        fun envioComandoAutomacoes(comando: EnviarComando)

        fun envioComandoAtalho(atalho: AtalhoDashboard)
    }

    /**
     * Assigned in criaBehavior from the init block. Every method that reads behavior.state depends
     * on that having run first.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    private val bindingView: BottomsheetDispositivoCameraFullscreenBinding = binding.activityVideoPlayerBottomSheet
    private val viewModel: AutomacoesVinculadasViewModel by inject()

    private val analytics: AnalyticsEvents by inject()

    /**
     * Objects rather than data, so comparisons with == and the when in alteraEstado match by
     * identity.
     */
    sealed class State {
        object Initial : State()
        object Loading : State()
        object Error : State()
        object EmptyList : State()
        object IsNotEmpty : State()
        object WithDevice : State()
    }

    private val mAdapter: AutomacoesVinculadasCamerasAdapter =
        AutomacoesVinculadasCamerasAdapter(mContext)

    /**
     * The initializer writes the backing field without calling the setter, so nothing is drawn
     * until the first real assignment. Every later assignment re-runs alteraEstado, even with an
     * unchanged value, so setting Loading twice fetches twice.
     */
    private var mState: State = State.Initial
        set(value) {
            field = value
            alteraEstado()
        }

    /**
     * onLayoutChild lays out the sheet through the behavior right away, with layout direction 0
     * (left-to-right), before the collapsed state is applied. Registering this object as the
     * callback routes later state changes to onStateChanged and onSlide.
     */
    private fun criaBehavior() {
        behavior = BottomSheetBehavior.from(bindingView.bottomSheetListaDispositivos)
        behavior.onLayoutChild(
            bindingView.root,
            bindingView.bottomSheetListaDispositivos,
            0,
        )

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.setBottomSheetCallback(this)
    }

    private fun configuraDescricaoDevice() {
        with(bindingView.bottomSheetDispositivoDescricao) {
            text = device?.descricao
        }
    }

    /**
     * Called from init after criaBehavior. configuraTamanhoView runs first because it collapses
     * the sheet and may switch to WithDevice, and configuraBotaoRefresh and
     * configuraVisualizacaoBotaoVoltar then read that collapsed state and the current mState.
     */
    fun onCreate() {
        val view = this.bindingView.root
        configuraTamanhoView(view)

        configuraTitulo()
        configuraBotaoVoltar()
        configuraBotaoRefresh()
        setaClickSuperiorBottomSheet()
        configuraScrollRefreshLayout()

        configuraVisualizacaoBotaoVoltar()

        configuraDescricaoDevice()
    }

    /**
     * Only stored here; it takes effect on the next alteraCamera, which then clears device.
     */
    fun swipeResetDevice(reset: Boolean) {
        resetaDispositivoSwipe = reset
    }

    private fun mostraErroRequest() {
        bindingView.listaDispositivoSemAutomacoesTextView.apply {
            visibility = View.VISIBLE
            text = mContext.getString(R.string.falha_buscar_automacoes_vinculadas)
        }
    }

    private fun configuraScrollRefreshLayout() {
        bindingView.listaDispositivoRefreshLayout.apply {
            isNestedScrollingEnabled = true
            // Disabling the layout blocks the pull gesture, so the spinner is shown and hidden
            // only through isRefreshing set in code.
            isEnabled = false
        }
    }

    /**
     * Collapsed opens the sheet; any other state, including dragging or settling, collapses it.
     */
    private fun setaClickSuperiorBottomSheet() {
        bindingView.bottomSheetListaDispositivosTop.setOnClickListener {
            if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                this@AutomacoesVinculadasBottomSheet.expande()
            } else {
                this@AutomacoesVinculadasBottomSheet.fecha()
            }
        }
    }

    /**
     * Visibility is decided from the state at the moment of the call, so this is re-run by
     * configuraBotoesSuperiores once the sheet is expanded. A tap only sets Loading; the setter
     * then starts the fetch.
     */
    private fun configuraBotaoRefresh() {
        bindingView.listaDispositivoIcRecarregar.apply {
            visibility =
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            bounce()
            setOnClickListener {
                mState = State.Loading
            }
        }
    }

    /**
     * Starts the spinner, then observes the view model's result with the activity as lifecycle
     * owner. A non-null list is rendered and logged as a success; a null list sets Error and logs
     * a failure. A context that is not an AppCompatActivity sets Error without any analytics.
     */
    private fun buscaAutomacoes(idCamera: Int?, modeloCam: Int?) {
        bindingView.listaDispositivoRefreshLayout.isRefreshing = true

        if (idCamera != null && modeloCam != null) {
            (mContext as? AppCompatActivity)?.let { activity ->
                viewModel.getAutomacoes(idCamera, modeloCam).observe(activity) { list ->
                    list?.let {
                        this.configuraListaDispositivos(it)
                        analytics.eventoBuscarAutomacoesCamera(
                            idCamera = idCamera,
                            sucesso = true,
                            emDashAutomacao,
                        )
                    } ?: run {
                        mState = State.Error
                        analytics.eventoBuscarAutomacoesCamera(
                            idCamera = idCamera,
                            sucesso = false,
                            emDashAutomacao,
                        )
                    }
                }
            } ?: run {
                mState = State.Error
            }
        }
    }

    private fun configuraBotaoVoltar() {
        bindingView.bottomSheetListaDispositivosVoltarImageButton.apply {
            setOnClickListener {
                this@AutomacoesVinculadasBottomSheet.fecha()
            }
        }
    }

    /**
     * The back button is hidden in Initial and WithDevice. Every other state shows it with a
     * bounce.
     */
    private fun configuraVisualizacaoBotaoVoltar() {
        if (mState == State.Initial || mState == State.WithDevice) {
            bindingView.bottomSheetListaDispositivosVoltarImageButton.visibility = View.GONE
        } else {
            bindingView.bottomSheetListaDispositivosVoltarImageButton.apply {
                visibility = View.VISIBLE
                bounce()
            }
        }
    }

    private fun configuraTitulo() {
        bindingView.bottomSheetListaDispositivosTitulo.text =
            mContext.getString(R.string.automacoes)
    }

    /**
     * Fills the adapter and then picks IsNotEmpty or EmptyList from it. The click handler indexes
     * the list passed in here, so it must match the adapter order that setaDispositivosAdapter
     * builds.
     */
    private fun configuraListaDispositivos(device: List<Device>) {
        val listOfDevices = bindingView.actionBottomSheetListView

        this.setaDispositivosAdapter(device)
        mState = if (!mAdapter.isEmpty) State.IsNotEmpty else State.EmptyList

        listOfDevices.setOnItemClickListener { _, _, i, _ ->
            this.onComplete(device[i])
            // Moves to Initial before collapsing. Once the sheet reaches collapsed, onStateChanged
            // chooses WithDevice if the host has set device by then.
            this.mState = State.Initial
            this.fecha()
            // Reads the property device, not the clicked item, so the text shows whatever the host
            // set in onComplete.
            this.configuraDescricaoDevice()

            // The selection is logged only when the item has a tipo_periferico.
            device[i].tipo_periferico?.let {
                analytics.eventoSelecionaAutomacaoBottomSheetCamera(
                    listOfDevices.id,
                    tipoPeriferico = it,
                    emDashAutomacao = emDashAutomacao,
                )
            }
        }
    }

    /**
     * Clearing before addAll makes each fetch replace the list. Reattaching the adapter also makes
     * the adapter non-null, which onStateChanged treats as "already loaded".
     */
    private fun setaDispositivosAdapter(device: List<Device>) {
        mAdapter.clear()
        mAdapter.addAll(device)
        bindingView.actionBottomSheetListView.adapter = mAdapter
    }

    private fun fecha() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expande() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Runs after all property initializers above it, so bindingView, mAdapter and the injected
     * fields are ready when criaBehavior and onCreate use them.
     */
    init {
        criaBehavior()
        onCreate()
    }

    fun configuraTamanhoView(view: View) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // Uses the system display height, for example 2400 px tall gives a 1200 px sheet.
        view.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels / 2

        // Reached during init, so a device passed to the constructor immediately draws its
        // controls through the setter.
        if (device != null) {
            mState = State.WithDevice
        }
    }

    /**
     * Stores the device but draws controls only while in WithDevice. In other states the new
     * device waits for the next switch to WithDevice, which calls this again.
     */
    fun atualizaDevice(device: Device?) {
        this.device = device

        if (mState == State.WithDevice) {
            // Gate, shortcut and curtain are checked in that order, and only the first match is
            // drawn.
            if (device is Portao) {
                configuraVisualizacaoPortao()
                configuraClickPortao()
            } else if (device is AtalhoDashboard) {
                this.configuraVisualizacaoAtalho(device)
                this.configuraClickAtalho(device)
            } else if (device is SonoffDualR3Cortina) {
                this.configuraVisualizacaoSonoffDualCortina()
                this.configuraClickSonoffCortina(device)
            }

            // Checked separately from the chain above. Type codes 1, 2 and 3 choose the on/off,
            // toggle and single-action layouts.
            if (device is Interrupter) {
                when (device.type()) {
                    1 -> {
                        this.configuraVisualizacaoLigaDesliga()
                        this.configuraClickLigaDesliga(device)
                    }
                    2 -> {
                        this.configuraVisualizacaoInverter()
                        this.configuraClickInverter(device)
                    }
                    3 -> {
                        this.configuraVisualizacaoAcionar()
                        this.configuraClickAcionar(device)
                    }
                    else -> {
                        // tipo não suportado, manter comportamento atual
                    }
                }
            }
        }
    }

    /**
     * Each of the three buttons sends the command that the curtain device builds, so the command
     * contents stay in the model.
     */
    private fun configuraClickSonoffCortina(device: SonoffDualR3Cortina) {
        bindingView.activityVideoPlayerCortinaAbrirImageview.apply {
            setOnClickListener {
                comandosHandler.envioComandoAutomacoes(device.comandoAbrir())
            }
        }

        bindingView.activityVideoPlayerCortinaFecharImageview.apply {
            setOnClickListener {
                comandosHandler.envioComandoAutomacoes(device.comandoFechar())
            }
        }

        bindingView.activityVideoPlayerCortinaPararImageview.apply {
            setOnClickListener {
                comandosHandler.envioComandoAutomacoes(device.comandoParar())
            }
        }
    }

    /**
     * Tints the shortcut with the color and icon resources mapped from the shortcut's cor and
     * icone values.
     */
    private fun configuraVisualizacaoAtalho(atalhoDashboard: AtalhoDashboard) {
        this.escondeOuMostraViewsComando(viewComando = true, atalho = true)
        bindingView.activityVideoPlayerAtalho.setBackgroundColor(
            ContextCompat.getColor(mContext, atalhoDashboard.cor.getColorIntRes()),
        )
        bindingView.activityVideoPlayerAtalho.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                atalhoDashboard.icone.getIconDrawableRes(),
            ),
        )
    }

    private fun configuraVisualizacaoSonoffDualCortina() {
        this.escondeOuMostraViewsComando(viewComando = true, cortina = true)
    }

    private fun configuraClickAtalho(atalhoDashboard: AtalhoDashboard) {
        bindingView.activityVideoPlayerAtalho.setOnClickListener {
            comandosHandler.envioComandoAtalho(atalhoDashboard)
            // The bounce plays on the surrounding card, not on the tapped image.
            bindingView.activityVideoPlayerAtalhoCardview.bounce()
        }
    }

    private fun configuraClickAcionar(device: Interrupter) {
        bindingView.activityVideoPlayerAcionar.setOnClickListener {
            comandosHandler.envioComandoAutomacoes(device.activateCommand())
            it.bounce()
        }
    }

    /**
     * The icon comes from InterrupterUiService. The tint is then cleared so the icon keeps its own
     * colors.
     */
    private fun configuraVisualizacaoAcionar() {
        this.escondeOuMostraViewsComando(viewComando = true, acionar = true)
        (device as? Interrupter)?.let { interrupter ->
            val activityVideoPlayerAcionar = bindingView.activityVideoPlayerAcionar
            InterrupterUiService.setIconImageView(
                context = mContext,
                imageView = activityVideoPlayerAcionar,
                device = interrupter,
            )
            ImageViewCompat.setImageTintList(bindingView.activityVideoPlayerAcionar, null)
        }
    }

    private fun configuraClickPortao() {
        bindingView.activityVideoPlayerAbrir.setOnClickListener {
            // device is read at tap time, not bound at setup, so the id sent follows the current
            // value and is null after resetaDispositivo.
            val comando = EnviarComando(9, device?.id)
            comandosHandler.envioComandoAutomacoes(comando)
        }

        bindingView.activityVideoPlayerFechar.setOnClickListener {
            val comando = EnviarComando(10, device?.id)
            comandosHandler.envioComandoAutomacoes(comando)
        }
    }

    /**
     * The command comes from switchStateCommand on the interrupter captured when the listener was
     * set, not from the current device.
     */
    private fun configuraClickInverter(dispositivo: Interrupter) {
        bindingView.activityVideoPlayerInverter.setOnClickListener {
            comandosHandler.envioComandoAutomacoes(dispositivo.switchStateCommand())
            it.bounce()
        }
    }

    private fun configuraClickLigaDesliga(device: Interrupter) {
        bindingView.activityVideoPlayerLiga.setOnClickListener { view ->
            comandosHandler.envioComandoAutomacoes(device.activateCommand())
            view.bounce()
        }

        bindingView.activityVideoPlayerDesliga.setOnClickListener { view ->
            comandosHandler.envioComandoAutomacoes(device.deactivateCommand())
            view.bounce()
        }
    }

    /**
     * The background tint is applied both before and after the icon is set, so the state color
     * still holds after setIconImageView runs.
     */
    private fun configuraVisualizacaoInverter() {
        this.escondeOuMostraViewsComando(viewComando = true, inverter = true)

        bindingView.activityVideoPlayerInverter.apply {
            backgroundTintList = ContextCompat.getColorStateList(
                mContext,
                InterrupterUiService.defineCorBackground(device as Interrupter),
            )

            (device as? Interrupter)?.let {
                // The tint is cleared before the icon is set so the new icon is not recolored.
                ImageViewCompat.setImageTintList(bindingView.activityVideoPlayerInverter, null)
                InterrupterUiService.setIconImageView(
                    context = mContext,
                    imageView = bindingView.activityVideoPlayerInverter,
                    device = it,
                )
            }

            backgroundTintList = ContextCompat.getColorStateList(
                mContext,
                InterrupterUiService.defineCorBackground(device as Interrupter),
            )
        }

        bindingView.activityVideoPlayerInverterStatusTextView.apply {
            // If the service returns no string resource, the status text is set to null and shows
            // empty.
            text = InterrupterUiService.defineStringStatus(device as Interrupter)?.let {
                mContext.getString(it)
            }
        }

        // Remote icons also drop any color filter and are redrawn, so the downloaded image shows
        // its own colors.
        if ((device as? Interrupter)?.iconSource is Interrupter.IconSource.Remote) {
            bindingView.activityVideoPlayerInverter.apply {
                clearColorFilter()
                invalidate()
            }
        }
    }

    /**
     * Both buttons get their icons from the service. Only locally sourced icons are then forced
     * white; remote ones keep their colors.
     */
    private fun configuraVisualizacaoLigaDesliga() {
        this.escondeOuMostraViewsComando(viewComando = true, ligaDesliga = true)
        (device as? Interrupter)?.let { device ->
            InterrupterUiService.setCommandTrayIcon(
                context = mContext,
                imageViews = setOf(
                    InterrupterUiService.InterrupterCommandImageView.On(bindingView.activityVideoPlayerLiga),
                    InterrupterUiService.InterrupterCommandImageView.Off(bindingView.activityVideoPlayerDesliga),
                ),
                device = device,
            )

            if (device.iconSource is Interrupter.IconSource.Local) {
                bindingView.activityVideoPlayerDesliga.apply {
                    setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.branco,
                        ),
                    )
                }
                bindingView.activityVideoPlayerLiga.apply {
                    setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.branco,
                        ),
                    )
                }
            }
        }
    }

    private fun configuraVisualizacaoPortao() {
        this.escondeOuMostraViewsComando(viewComando = true, portao = true)
    }

    /**
     * Sets all seven groups on every call, and only the flags passed as true are shown. For
     * example, (viewComando = true, portao = true) shows the device panel and the gate group and
     * hides the other five, so one call switches layouts fully.
     */
    private fun escondeOuMostraViewsComando(
        viewComando: Boolean = false,
        portao: Boolean = false,
        ligaDesliga: Boolean = false,
        acionar: Boolean = false,

        inverter: Boolean = false,
        atalho: Boolean = false,
        cortina: Boolean = false,
    ) {
        bindingView.bottomSheetDispositivo.visibility =
            if (viewComando) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosPortao.visibility =
            if (portao) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosLigaDesliga.visibility =
            if (ligaDesliga) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosInverter.visibility =
            if (inverter) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosAcionar.visibility =
            if (acionar) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosAtalho.visibility =
            if (atalho) View.VISIBLE else View.GONE

        bindingView.bottomSheetComandosCortina.visibility =
            if (cortina) View.VISIBLE else View.GONE
    }

    /**
     * On expansion: an attached but empty adapter gives EmptyList, and a non-empty adapter gives
     * IsNotEmpty. An empty adapter with none attached gives Loading, which fetches. So the first
     * expansion after resetaListView fetches, and later ones reuse the loaded list.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            _camera?.let {
                analytics.eventoAbrirBottomSheetAutomacaoCamera(
                    it,
                    emDashAutomacao,
                )
            }
            val controle: Boolean = bindingView.actionBottomSheetListView.adapter != null

            if (controle && mAdapter.isEmpty)
                mState = State.EmptyList
            else if (!mAdapter.isEmpty)
                mState = State.IsNotEmpty

            if (mAdapter.isEmpty && !controle)
                mState = State.Loading
        }
        // On collapse, the sheet returns to the device controls if a device is set, otherwise to
        // the bare action bar.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            mState = if (device != null) State.WithDevice else State.Initial
        }
    }

    /**
     * With a device, the peek height equals the device panel's layout height, so the controls stay
     * visible while collapsed. Without one, the peek shrinks to the theme's action bar size. If
     * that attribute does not resolve, the previous peek height is kept.
     */
    private fun mostraActionBarOuDispositivos(dispositivo: Boolean) {
        if (dispositivo) {
            behavior.peekHeight = bindingView.bottomSheetDispositivo.layoutParams.height
            bindingView.bottomSheetListaDispositivosActionbar.visibility = View.GONE
        } else {
            bindingView.bottomSheetDispositivo.visibility = View.GONE
            bindingView.bottomSheetListaDispositivosActionbar.visibility = View.VISIBLE

            val tv = TypedValue()
            if (mContext.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    tv.data,
                    mContext.resources.displayMetrics,
                )
                behavior.peekHeight = actionBarHeight
            }
        }
    }

    /**
     * Changing camera clears the list and detaches the adapter so the next expansion fetches for
     * the new camera. It first drops the device if swipe reset was requested.
     */
    fun alteraCamera(camera: Camera?) {
        this._camera = camera

        if (resetaDispositivoSwipe) {
            this.resetaDispositivo()
        }

        this.resetaListView()
        this.resetaView()
    }

    /**
     * An already collapsed sheet gets no new callback, so the state is set directly. Otherwise the
     * collapse is requested, and onStateChanged chooses the state when it arrives.
     */
    private fun resetaView() {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            mState = if (device == null) State.Initial else State.WithDevice
            return
        }

        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun resetaDispositivo() {
        device = null
    }

    private fun resetaListView() {
        mAdapter.clear()
        bindingView.actionBottomSheetListView.adapter = null
    }

    /**
     * Each slide event with an offset from 0.1 to 0.5 inclusive sets Initial again. This hides the
     * device panel and re-runs alteraEstado on every such frame.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset.toDouble() in 0.1..0.5) {
            mState = State.Initial
        }
    }

    /**
     * Starts by hiding the empty-list message so each branch only has to show what it needs.
     * WithDevice hands off to atualizaDevice, whose own WithDevice check passes here.
     */
    private fun alteraEstado() {
        this.escondeViewSemAutomacoes(true)

        when (mState) {
            State.Loading -> {
                buscaAutomacoes(_camera?.id, _camera?.modelo)
            }
            State.Initial -> {
                bindingView.listaDispositivoIcRecarregar.visibility = View.GONE
                configuraVisualizacaoBotaoVoltar()
                this.mostraActionBarOuDispositivos(false)
            }
            State.WithDevice -> {
                bindingView.listaDispositivoIcRecarregar.visibility = View.GONE
                bindingView.bottomSheetDispositivo.visibility = View.VISIBLE
                this.mostraActionBarOuDispositivos(true)

                this.atualizaDevice(device)
            }
            State.EmptyList -> {
                bindingView.listaDispositivoRefreshLayout.isRefreshing = false
                this.escondeViewSemAutomacoes(false)
                this.configuraBotoesSuperiores()
            }
            State.IsNotEmpty -> {
                bindingView.listaDispositivoRefreshLayout.isRefreshing = false
                this.escondeViewSemAutomacoes(true)
                this.configuraBotoesSuperiores()
            }
            // Empties the list before showing the error, which puts the error text in the same
            // view that escondeViewSemAutomacoes uses for the empty message.
            State.Error -> {
                bindingView.listaDispositivoRefreshLayout.isRefreshing = false
                this.setaDispositivosAdapter(listOf())
                this.configuraBotoesSuperiores()
                this.mostraErroRequest()
            }
            else -> {}
        }
    }

    /**
     * The header buttons change only while the sheet is expanded. When collapsed they keep their
     * last visibility, except that Initial and WithDevice hide refresh directly.
     */
    private fun configuraBotoesSuperiores() {
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            this.configuraBotaoRefresh()
            this.configuraVisualizacaoBotaoVoltar()
        }
    }

    /**
     * Rewrites the text on every call, which restores the empty-list message after
     * mostraErroRequest has replaced it.
     */
    private fun escondeViewSemAutomacoes(esconde: Boolean) {
        with(bindingView.listaDispositivoSemAutomacoesTextView) {
            text = mContext.getText(R.string.nao_ha_automacoes_vinculadas_camera)
            visibility = if (esconde) View.GONE else View.VISIBLE
        }
    }
}
