/*
 * Renders one on/off device as a dashboard list card and turns taps on it into commands or camera
 * requests. A caller must run bindView before any other use, because every other method reads the
 * lateinit device and the stored callbacks. Binding collapses a leftover drawer, then styles the
 * card's text, colors, icons and camera controls from InterrupterUiService, then wires click
 * listeners. One expandable drawer is shared by two control sets, the on/off buttons and the
 * camera button, and each opening shows only one of them. Sending a command forwards it to the
 * click callback and then shows a blinking "executing" status.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ListItemAutomacaoBinding
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.Interrupter
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.animation.ExpandViewController
import br.com.quanono.fullarm.mobile.ui.service.ui.InterrupterUiService

/**
 * Context may be null; the icon setup and the drawer-state check then do nothing, while other
 * styling uses itemView.context instead.
 */
internal class InterruptorViewHolder(
    private val context: Context?,
    val binding: ListItemAutomacaoBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on first use, so its drawer height comes from resources at that moment and is null
     * when context is null.
     */
    private val animation by lazy {
        ExpandViewController(
            binding.layoutCommands,
            context?.resources?.getDimensionPixelSize(R.dimen.dashboard_drop_item_height)
        ) {
            // The lambda reads the onExpanded field when it runs, so it always reports to the
            // callback from the latest bindView.
            onExpanded(this@InterruptorViewHolder)
        }
    }

    private val botaoLigar = binding.listItemInterrupterOn
    private val botaoDesligar = binding.listItemInterrupterOff
    private val botaoCamera = binding.listItemPlayCamera
    private val botaoCameraTextView = binding.listItemPlayCameraTextView
    private val botaoCameraIcone = binding.listItemPlayCameraImageButton
    private val iconeCamera = binding.listItemCameraImageView
    /**
     * Must be set by bindView before any listener fires or any styling method runs, or access
     * throws.
     */
    private lateinit var dispositivo: Interrupter
    private var click: ((EnviarComando, View) -> Unit)? = null
    private var abreCamera: ((List<Camera>, Device) -> Unit)? = null
    private var onExpanded: (RecyclerView.ViewHolder) -> Unit = {}

    /**
     * Holders are recycled, so each call replaces the device and all callbacks from the previous
     * item before restyling.
     */
    fun bindView(
        dispositivo: Interrupter,
        click: ((EnviarComando, View) -> Unit)?,
        abreCamera: ((List<Camera>, Device) -> Unit)?,
        onExpanded: ((RecyclerView.ViewHolder) -> Unit)?
    ) {
        this.dispositivo = dispositivo
        this.click = click
        this.abreCamera = abreCamera
        // A null callback becomes a no-op, so the drawer callback can run without a null check.
        this.onExpanded = onExpanded ?: {}
        // A recycled holder may still show the drawer expanded for its previous item, so it is
        // collapsed before the new device is drawn.
        resetCommandPallet()
        atualizacaoDoDispositivo()
    }

    private fun resetCommandPallet() {
        if (binding.layoutCommands.ehViewExpandida()) {
            animation.close(false)
        }
    }

    private fun atualizacaoDoDispositivo() {
        // All styling steps read the device just stored, so this runs only after the fields above
        // are assigned.
        iniciaAnimacao()
        defineDescricao()
        defineStatusTextView()
        defineStatusBackgroundColor()
        defineCorBotoesCamera()
        configuraVisibilidadeBotaoCamera()
        configuraClicks()
        configuraImageView()
    }

    private fun iniciaAnimacao() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.bounce)
        binding.listItemAutomacaoCardView.startAnimation(anim)
    }

    private fun configuraImageView() {
        context?.let {
            InterrupterUiService.setIconImageView(
                it,
                binding.listItemAutomacaoStatusImageView,
                dispositivo
            )
            InterrupterUiService.setCommandTrayIcon(
                it,
                setOf(
                    InterrupterUiService.InterrupterCommandImageView.Off(binding.buttonInterrupterOffImageButton),
                    InterrupterUiService.InterrupterCommandImageView.On(binding.buttonInterrupterOnImageButton)
                ),
                dispositivo
            )
        }
    }

    private fun defineStatusBackgroundColor() {
        binding.listItemAutomacao.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                InterrupterUiService.defineCorBackground(dispositivo)
            )
        )
    }

    private fun defineStatusTextView() {
        binding.listItemAutomacaoStatusTextView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.branco))
            clearAnimation()
            // When no status string applies, the text is set to null and the label shows nothing.
            text = InterrupterUiService.defineStringStatus(dispositivo)?.let {
                itemView.context.getString(it)
            }
        }
    }

    private fun defineDescricao() {
        binding.listItemAutomacaoDescricao.apply {
            text = dispositivo.description()
            setTextColor(
                ContextCompat.getColor(
                    context,
                    InterrupterUiService.defineCorDescricao(dispositivo)
                )
            )
        }
    }

    /**
     * Each lookup casts the device to Device, so every Interrupter bound here must also be a
     * Device or binding throws.
     */
    private fun defineCorBotoesCamera() {
        setaCorIconeCamera(
            InterrupterUiService.defineCorIconeCamera(dispositivo as Device)
        )
        setaCorComandoCamera(InterrupterUiService.defineCorComandoCamera(dispositivo as Device))
        setaCorBordaIconeCamera(InterrupterUiService.defineCorBordaIconeCamera(dispositivo as Device))
        setaCorBordaComandoCamera(InterrupterUiService.defineCorBordaIconeComandoCamera(dispositivo as Device))
    }

    private fun setaCorBordaComandoCamera(borda: Int) {
        botaoCameraIcone.background = ContextCompat.getDrawable(itemView.context, borda)
    }

    private fun setaCorBordaIconeCamera(borda: Int) {
        iconeCamera.background = ContextCompat.getDrawable(itemView.context, borda)
    }

    private fun setaCorIconeCamera(cor: Int) {
        iconeCamera.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                cor
            )
        )
    }

    private fun setaCorComandoCamera(cor: Int) {
        botaoCameraIcone.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                cor
            )
        )
        botaoCameraTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                cor
            )
        )
    }

    private fun configuraClicks() {

        // Types 2 and 3 send the command directly; any other type opens the on/off drawer
        itemView.setOnClickListener {
            // with lets type() resolve on the device; types 2 and 3 do nothing while the device
            // reports it is disconnected.
            with(dispositivo) {
                when (type()) {
                    1 -> abreGavetaLigaDesliga()
                    2 -> {
                        if (dispositivo.isConnected()) {
                            enviarComando(dispositivo.switchStateCommand(), it)
                        }
                    }
                    3 -> {
                        if (dispositivo.isConnected()) enviarComando(dispositivo.activateCommand(), it)
                    }
                    else -> abreGavetaLigaDesliga()
                }
            }
        }

        // The drawer closes before the command goes out, so the status text then shows the
        // executing state on a collapsed card.
        botaoDesligar.setOnClickListener {
            animation.close()
            enviarComando(dispositivo.deactivateCommand(), it)
        }

        botaoLigar.setOnClickListener {
            animation.close()
            enviarComando(dispositivo.activateCommand(), it)
        }

        // The icon starts blinking even when the device has no camera list and the callback is not
        // invoked; the next bind stops the blinking only for devices that report hasCamera.
        botaoCamera.setOnClickListener {
            animation.close()
            (dispositivo as? HasCamera)?.let {
                it.cameras?.let { lista ->
                    abreCamera?.invoke(lista, dispositivo as Device)
                }
            }
            cameraPiscando(true)
        }

        iconeCamera.setOnClickListener {
            abreGavetaCameras()
        }
    }

    /**
     * When the drawer is already open, this only toggles it closed and leaves the visible buttons
     * unchanged; otherwise it hides the on/off buttons first so only the camera button appears.
     */
    private fun abreGavetaCameras() {
        if (binding.layoutCommands.ehViewExpandida()) {
            animation.toggle()
        } else {
            escondeBotoesLigaDesliga()
            mostraBotaoCamera()
            animation.toggle()
        }
    }

    /**
     * This mirrors abreGavetaCameras: when closed, it hides the camera button before opening so
     * only the on/off pair is visible.
     */
    private fun abreGavetaLigaDesliga() {
        if (binding.layoutCommands.ehViewExpandida()) {
            animation.toggle()
        } else {
            escondeBotaoCamera()
            mostraBotoesLigaDesliga()
            animation.toggle()
        }
    }

    private fun mostraBotoesLigaDesliga() {
        botaoDesligar.visibility = View.VISIBLE
        botaoLigar.visibility = View.VISIBLE
    }

    private fun escondeBotoesLigaDesliga() {
        botaoDesligar.visibility = View.GONE
        botaoLigar.visibility = View.GONE
    }

    private fun escondeBotaoCamera() {
        botaoCamera.visibility = View.GONE
    }

    private fun mostraBotaoCamera() {
        botaoCamera.visibility = View.VISIBLE
    }

    private fun configuraVisibilidadeBotaoCamera() {
        if (dispositivo.hasCamera()) {
            // Clears any blinking left over from a camera tap on the previous item shown by this
            // holder.
            cameraPiscando(false)
            binding.listItemCameraImageView.visibility = View.VISIBLE
        } else {
            binding.listItemCameraImageView.visibility = View.GONE
        }
    }

    /**
     * The callback receives the tapped view, and the status is updated even when no callback was
     * bound.
     */
    private fun enviarComando(comando: EnviarComando, view: View) {
        click?.invoke(comando, view)
        atualizaStatusComando()
    }

    /**
     * Public, so callers can also show the executing state; it replaces the status text until the
     * next bind sets it again.
     */
    fun atualizaStatusComando() {
        binding.listItemAutomacaoStatusTextView.apply {
            text = context.getString(R.string.executando)
            fadeInFadeOut()
        }
    }

    /**
     * true starts a fast fade loop on the camera icon and false stops any animation on it.
     */
    private fun cameraPiscando(piscando: Boolean) {
        if (piscando) {
            iconeCamera.fastFadeInFadeOut()
        } else {
            iconeCamera.clearAnimation()
        }
    }

    // Expanded when the view's height equals the drawer's full height
    private fun View.ehViewExpandida(): Boolean =
        this@InterruptorViewHolder.context?.resources?.let {
            // Exact pixel match, so a drawer caught midway through its animation counts as not
            // expanded and a null context always gives false.
            layoutParams.height == it.getDimensionPixelSize(R.dimen.dashboard_drop_item_height)
        } ?: false
}
