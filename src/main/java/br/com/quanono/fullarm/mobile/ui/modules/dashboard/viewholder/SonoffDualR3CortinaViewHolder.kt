/*
 * Binds one curtain device into a dashboard list row, colouring its description, status,
 * percentage, icon, background and camera controls through SonoffDualCortinaUiService. The row has
 * one expandable area that holds either the open, close and stop buttons or the camera play
 * button, and its height switches between two dimensions. Whether the area is open is stored on
 * the bound model in viewExpandida, so a recycled row can rebuild the right state. bindView must
 * run before any other use, because cortina is lateinit and the expand callback and every click
 * handler read it.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ListItemSonoffDuoR3Binding
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.invertPercentage
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.animation.ExpandViewController
import br.com.quanono.fullarm.mobile.ui.service.ui.SonoffDualCortinaUiService

class SonoffDualR3CortinaViewHolder(
    private val context: Context?,
    val binding: ListItemSonoffDuoR3Binding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var cortina: SonoffDualR3Cortina
    private var click: ((EnviarComando, View) -> Unit)? = null
    private var abreCamera: ((List<Camera>, Device) -> Unit)? = null

    /**
     * Created on first use, which comes after bindView has set cortina. The callback writes the
     * open or closed state back to the model. It notifies onExpanded only when the area opens, and
     * never when it closes.
     */
    private val expandedAnimation by lazy {
        ExpandViewController(binding.layoutCommands, context?.resources?.getDimensionPixelSize(R.dimen.dashboard_3_comandos)) { isOpen ->
            cortina.viewExpandida = if (isOpen) {
                SonoffDualR3Cortina.ExpandedState.OPENED
            } else {
                SonoffDualR3Cortina.ExpandedState.CLOSED
            }

            if (isOpen) {
                onExpanded(this)
            }
        }
    }

    private val botaoAbrir = binding.listItemCortinaAbrir
    private val botaoFechar = binding.listItemCortinaFechar
    private val botaoParar = binding.listItemCortinaStop
    private val botaoCamera = binding.listItemPlayCamera
    private val botaoCameraTextView = binding.listItemCamPlayTextView //Texto do botão Câmera
    private val botaoCameraIcone = binding.listItemCamPlayImageButton //Icone do botão Câmera
    private val iconeCamera = binding.listItemCameraImageView //Icone que exibe a camera

    /**
     * Stays a no-op unless bindView passes a callback, and a null callback resets it to a no-op.
     */
    var onExpanded: (RecyclerView.ViewHolder) -> Unit = {

    }

    /**
     * Replaces the model and every callback, then redraws the whole row, so a recycled holder
     * keeps nothing from the item it showed before.
     */
    fun bindView(
        dispositivo: SonoffDualR3Cortina,
        click: ((EnviarComando, View) -> Unit)?,
        abreCamera: ((List<Camera>, Device) -> Unit)?,
        onExpanded: ((RecyclerView.ViewHolder) -> Unit)?
    ) {
        this.cortina = dispositivo
        this.click = click
        this.abreCamera = abreCamera
        this.onExpanded = onExpanded ?: {}
        atualizacaoDoDispositivo()
    }

    /**
     * Restoring the expand state comes first, so the later steps work on a layout that already
     * matches the new model.
     */
    private fun atualizacaoDoDispositivo() {
        restauraEstadoCelula()
        defineDescricao()
        defineStatusTextView()
        defineStatusPorcentagemTextView()
        defineBackgroundColor()
        defineCorBotoesCamera()
        configuraVisibilidadeBotaoCamera()
        configuraClicks()
        configuraImageView()
    }

    /**
     * If the model is not OPENED but the layout still has an expanded height from an earlier item,
     * the area is closed. Otherwise the recycled row would show another device's open area.
     */
    private fun restauraEstadoCelula() {
        if (cortina.viewExpandida == SonoffDualR3Cortina.ExpandedState.OPENED) {
            expandedAnimation.open(false)
            mostraBotoesComando()
        } else if (ehViewExpandida(binding.layoutCommands)) {
            expandedAnimation.close(false)
        }
    }

    private fun defineStatusPorcentagemTextView() {
        // A motor direction of 2 reverses the shown percentage through invertPercentage. The
        // status icon in configuraImageView still uses the raw value.
        var porcentagem = cortina.porcentagemAbertura
        if (cortina.sentidoMotor == 2) {
            porcentagem = porcentagem.invertPercentage()
        }
        binding.listItemAutomacaoStatusPorcentagemTextView.apply {
            // The label shows only for a partly open curtain, for example the text "40%", and is
            // GONE at other times.
            if (cortina.ehParcialmenteAberta()) {
                visibility = View.VISIBLE
                this.setTextColor(ContextCompat.getColor(context, R.color.cinza))
                this.text = porcentagem.toString() + "%"
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun configuraImageView() {
        val drawable = SonoffDualCortinaUiService.getDrawableIdByPercentage(cortina.porcentagemAbertura)

        // With no context the drawable is not set, but the colour filter below still uses
        // itemView.context.
        if (context != null) {
            binding.listItemAutomacaoStatusImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    drawable
                )
            )
        }

        binding.listItemAutomacaoStatusImageView.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                SonoffDualCortinaUiService.getIconColor(cortina)
            )
        )
    }

    private fun defineBackgroundColor() {
        // With a null context the background keeps whatever colour it had before.
        if (context != null) {
            val backgroundResColor =
                ContextCompat.getColor(context, SonoffDualCortinaUiService.getBackgroundColor(cortina))
            binding.listItemAutomacao.setBackgroundColor(backgroundResColor)
        }
    }

    private fun defineStatusTextView() {
        binding.listItemAutomacaoStatusTextView.apply {
            // Stops any animation left on this view from an earlier bind before the new colour and
            // text are set.
            clearAnimation()
            setTextColor(ContextCompat.getColor(context, SonoffDualCortinaUiService.getStatusColor(cortina)))
            setText(context.getString(SonoffDualCortinaUiService.getStatusText(cortina)))
        }
    }

    private fun defineDescricao() {
        with(binding.listItemAutomacaoDescricao) {
            text = cortina.description()
            setTextColor(ContextCompat.getColor(context, SonoffDualCortinaUiService.getDescriptionColor(cortina)))
        }
    }

    /**
     * Colours the camera icon, the play command, and the borders of both, each from the model
     * viewed as a Device.
     */
    private fun defineCorBotoesCamera() {
        defineCorIconeCamera()
        defineCorComandoCamera()
        defineCorBordaIconeCamera()
        defineCorBordaComandoCamera()
    }

    private fun defineCorBordaComandoCamera() =
        setaCorBordaComandoCamera(SonoffDualCortinaUiService.defineCorBordaIconeComandoCamera(cortina as Device))

    private fun defineCorBordaIconeCamera() =
        setaCorBordaIconeCamera(SonoffDualCortinaUiService.defineCorBordaIconeCamera(cortina as Device))

    private fun defineCorIconeCamera() =
        setaCorIconeCamera(SonoffDualCortinaUiService.defineCorIconeCamera(cortina as Device))

    private fun defineCorComandoCamera() =
        setaCorComandoCamera(SonoffDualCortinaUiService.defineCorComandoCamera(cortina as Device))

    private fun setaCorBordaComandoCamera(borda : Int) =
        botaoCameraIcone.setBackground(ContextCompat.getDrawable(itemView.context, borda))

    private fun setaCorBordaIconeCamera(borda : Int) =
        iconeCamera.setBackground(ContextCompat.getDrawable(itemView.context, borda))

    private fun setaCorIconeCamera(cor : Int) =
        iconeCamera.setColorFilter(ContextCompat.getColor(itemView.context, cor))

    /**
     * The play icon and its label get the same colour.
     */
    private fun setaCorComandoCamera(cor : Int) {
        botaoCameraIcone.setColorFilter(ContextCompat.getColor(itemView.context, cor))
        botaoCameraTextView.setTextColor(ContextCompat.getColor(itemView.context, cor))
    }

    /**
     * Listeners are set again on every bind. They read cortina and the callbacks when a click
     * happens, so they always act on the item bound at that moment.
     */
    private fun configuraClicks() {
        itemView.setOnClickListener {
            abreGavetaComandos()
        }

        botaoFechar.setOnClickListener {
            enviaComandoFechar()
        }

        botaoAbrir.setOnClickListener {
            enviaComandoAbrir()
        }

        botaoParar.setOnClickListener {
            enviaComandoParar()
        }

        // Closes the area, then opens the cameras only when the model implements HasCamera and its
        // list is not null. The camera icon keeps blinking until the next bind of a device with a
        // camera stops it.
        botaoCamera.setOnClickListener {
            expandedAnimation.close()
            (cortina as? HasCamera)?.cameras?.let { cameras -> abreCamera?.invoke(cameras, cortina as Device) }
            cameraPiscando(true)
        }

        iconeCamera.setOnClickListener {
            abreGavetaCameras()
        }
    }

    /**
     * Unlike the command area, this does not check the connection. It sets the area to the
     * drop-item height and toggles it, so a second tap closes it again.
     */
    private fun abreGavetaCameras() {
        escondeBotoesComandos()
        mostraBotaoCamera()
        expandedAnimation.apply {
            changeMaxHeight(context?.resources?.getDimensionPixelSize(R.dimen.dashboard_drop_item_height))
        }.toggle()
    }

    /**
     * Taps on a disconnected device do nothing. If the area is open at either height it closes.
     * Otherwise it opens with the three command buttons at the command height.
     */
    private fun abreGavetaComandos() {
        if (cortina.isConnected()) {
            if (ehViewExpandida(binding.layoutCommands)) {
                expandedAnimation.close()
            } else {
                escondeBotaoCamera()
                mostraBotoesComando()
                expandedAnimation.apply {
                    changeMaxHeight(context?.resources?.getDimensionPixelSize(R.dimen.dashboard_3_comandos))
                }.toggle()
            }
        }
    }

    private fun mostraBotoesComando() {
        botaoFechar.visibility = View.VISIBLE
        botaoAbrir.visibility = View.VISIBLE
        botaoParar.visibility = View.VISIBLE
    }

    private fun escondeBotoesComandos() {
        botaoFechar.visibility = View.GONE
        botaoAbrir.visibility = View.GONE
        botaoParar.visibility = View.GONE
    }

    private fun escondeBotaoCamera() {
        botaoCamera.visibility = View.GONE
    }

    private fun mostraBotaoCamera() {
        botaoCamera.visibility = View.VISIBLE
    }

    private fun configuraVisibilidadeBotaoCamera() {
        if (cortina.hasCamera()) {
            cameraPiscando(false)
            binding.listItemCameraImageView.visibility = View.VISIBLE
        } else {
            binding.listItemCameraImageView.visibility = View.GONE
        }
    }

    /**
     * Each command is built by the model and sent with the row view. Nothing happens when no click
     * callback was given.
     */
    private fun enviaComandoAbrir() {
        click?.invoke(cortina.comandoAbrir(), itemView)
    }

    private fun enviaComandoFechar() {
        click?.invoke(cortina.comandoFechar(), itemView)
    }

    private fun enviaComandoParar() {
        click?.invoke(cortina.comandoParar(), itemView)
    }

    /**
     * true starts the fast fade loop on the camera icon, and false clears it.
     */
    private fun cameraPiscando(piscando: Boolean) {
        if (piscando) {
            iconeCamera.fastFadeInFadeOut()
        } else {
            iconeCamera.clearAnimation()
        }
    }

    /**
     * Treats the area as expanded only when its layout height equals one of the two open
     * dimensions. A height partway through an animation matches neither, and a null context always
     * gives false.
     */
    private fun ehViewExpandida(view: View) =
        context?.resources?.let { view.layoutParams.height == it.getDimensionPixelSize(R.dimen.dashboard_drop_item_height) }
            ?: false ||
                context?.resources?.let { view.layoutParams.height == it.getDimensionPixelSize(R.dimen.dashboard_3_comandos) }
            ?: false
}
