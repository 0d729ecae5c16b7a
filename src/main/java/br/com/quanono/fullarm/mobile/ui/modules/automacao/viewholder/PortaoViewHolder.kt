/*
 * Binds one gate (Portao) to a list row showing its description, open or closed status text and
 * icon, open and close buttons, and an optional camera area. bindView stores the gate and
 * callbacks, then atualizaPortao rebuilds every view state and listener from that gate, so a
 * recycled row keeps nothing from its previous item. Tapping the background, a command button or
 * the camera play button toggles a lazily built expand controller for the command panel. Commands
 * and camera requests leave through the stored callbacks. bindView must run before any click,
 * because portao is lateinit.
 */
package br.com.quanono.fullarm.mobile.ui.modules.automacao.viewholder

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ListItemPortaoBinding
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.animation.ExpandViewController

/**
 * When context is null, the panel height passed to ExpandViewController is null as well.
 */
class PortaoViewHolder(
    private val context: Context?,
    val binding: ListItemPortaoBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var portao: Portao

    /**
     * The controller is only created on its first use; onExpanded is read when its callback runs,
     * so a later bindView with a new function still takes effect.
     */
    private val animation by lazy {
        ExpandViewController(
            binding.listItemPortaoComandos,
            context?.resources?.getDimensionPixelSize(R.dimen.painel_virtual_comandos_height)
        ) { onExpanded(this) }
    }
    private var clickComando: ((EnviarComando, View) -> Unit)? = null
    private var clickCamera: ((List<Camera>, Device) -> Unit)? = null
    var onExpanded: (ViewHolder) -> Unit = {}

    fun bindView(
        portao: Portao,
        click: ((EnviarComando, View) -> Unit)?,
        clickCamera: ((List<Camera>, Device) -> Unit)?,
        function: ((ViewHolder) -> Unit)? = null
    ) {
        this.portao = portao
        this.clickComando = click
        this.clickCamera = clickCamera
        // A null function resets this to a no-op, so a recycled row does not keep the previous
        // item's callback.
        this.onExpanded = function ?: {}
        atualizaPortao()
    }

    private fun atualizaPortao() {
        defineDescricao()
        defineStatusTextView()
        defineStatusImageView()
        configuraAnimacao()
        configuraVisibilidadeDosComandos()
        configuraClicks()
        configuraCameras()
    }

    /**
     * Each rebind stops any blinking left from an earlier camera tap and paints the icon black;
     * with no camera, the play button is hidden, so its listener cannot fire.
     */
    private fun configuraCameras() {
        itemView.apply {
            binding.listItemPortaoCameraImageView.visibility =
                if (portao.possui_camera) VISIBLE else GONE
            binding.listItemPortaoPlayCamera.visibility =
                if (portao.possui_camera) VISIBLE else GONE
            if (portao.possui_camera) {
                cameraPiscando(false)
            }
            binding.listItemPortaoPlayCamera.setOnClickListener { abrirCamera() }
        }
    }

    private fun cameraPiscando(piscando: Boolean) {
        binding.listItemPortaoCameraImageView.apply {
            if (piscando) {
                fastFadeInFadeOut()
            } else {
                setColorFilter(ContextCompat.getColor(context, R.color.preto))
                clearAnimation()
            }
        }
    }

    private fun abrirCamera() {
        // The callback runs only when both it and the gate's camera list are non-null, but the
        // panel toggles and the icon starts blinking in every case.
        clickCamera?.let { click -> portao.cameras?.let { cam -> click(cam, portao) } }
        animation.toggle()
        cameraPiscando(true)
    }

    private fun configuraClicks() {
        // Only one of these buttons is visible at a time, so only the command opposite to the
        // current state can be sent.
        binding.listItemPortaoAbrir.setOnClickListener { view -> enviaComando(9, view) }
        binding.listItemPortaoFechar.setOnClickListener { view -> enviaComando(10, view) }
    }

    private fun enviaComando(comando: Int, view: View) {
        clickComando?.let {
            it(EnviarComando(comando = comando, idSistemaPortao = portao.id), view)
        }
        // The status switches to the executing text even when no command callback is set.
        atualizaStatusComando()
    }

    private fun configuraAnimacao() {
        binding.listItemPortaoBackground.setOnClickListener { animation.toggle() }
    }

    private fun configuraVisibilidadeDosComandos() {
        // An open gate shows only the close button; a closed gate shows only the open button.
        binding.listItemPortaoAbrir.visibility = if (portao.aberto) GONE else VISIBLE
        binding.listItemPortaoFechar.visibility = if (portao.aberto) VISIBLE else GONE
    }

    private fun defineStatusImageView() {
        binding.listItemPortaoStatusImageView.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (portao.aberto) R.drawable.ic_portao_aberto
                    else R.drawable.ic_portao_fechado
                )
            )
        }
    }

    private fun defineDescricao() {
        binding.listItemPortaoDescricao.text = portao.descricao
    }

    private fun defineStatusTextView() {
        binding.listItemPortaoStatusTextView.apply {
            text =
                context.getString(if (portao.aberto) R.string.aberto else R.string.fechado)
            setTextColor(
                ContextCompat.getColor(
                    context, if (portao.aberto) R.color.verdeAgua
                    else R.color.vermelho
                )
            )
            // This stops the fade started by atualizaStatusComando, so the executing pulse lasts
            // only until the next bind brings the gate's state.
            clearAnimation()
        }
    }

    /**
     * Replaces the status with the executing text, starts its pulse and flips the panel; the next
     * bind restores the real status.
     */
    fun atualizaStatusComando() {
        binding.listItemPortaoStatusTextView.apply {
            text = context.getString(R.string.executando)
            fadeInFadeOut()
        }
        animation.toggle()
    }
}
