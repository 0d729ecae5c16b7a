/*
 * Binds one dashboard shortcut into a RecyclerView row and handles its taps. bindView stores the
 * shortcut and callbacks, fills text, background color, camera icon and shortcut icon, then wires
 * the click listeners. Tapping the card runs the shortcut callback, while the camera icon and the
 * play view open and close a camera drawer. The drawer animation is built lazily and reports
 * expansion through onExpanded. bindView must run before any tap, since the listeners read
 * lateinit fields.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.ItemAtalhosDashboardBinding
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.fastFadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.ui.animation.ExpandViewController

class DashboardAtalhoViewHolder(
    context: Context,
    val binding: ItemAtalhosDashboardBinding
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var atalho: AtalhoDashboard
    private lateinit var clickListener: (AtalhoDashboard) -> Unit
    private var camerasClickListener: ((List<Camera>, device: Device) -> Unit)? =
        null

    /**
     * Lazy, so the controller is built on the first toggle, not during construction. Its callback
     * reads the onExpanded field at call time, so each rebind's callback is used, and it passes
     * this holder.
     */
    private val animation: ExpandViewController by lazy {
        ExpandViewController(
            binding.listItemPlayCameraAtalho,
            context.resources?.getDimensionPixelSize(R.dimen.dashboard_drop_item_height)
        ) {
            onExpanded(this)
        }
    }

    private var onExpanded: (RecyclerView.ViewHolder) -> Unit = { }

    private val botaoCamera = binding.listItemPlayCameraAtalho
    private val iconeCamera = binding.itemAtalhoCameraImageView
    private val iconeAtalho = binding.itemAtalhoImageView
    private val descricaoAltaho = binding.itemAtalhoDescricao

    fun bindView(
        atalho: AtalhoDashboard,
        clickListener: (AtalhoDashboard) -> Unit,
        camerasClickListener: ((List<Camera>, device: Device) -> Unit)?,
        onExpanded: ((RecyclerView.ViewHolder) -> Unit)?
    ) {
        this.atalho = atalho
        this.clickListener = clickListener
        this.camerasClickListener = camerasClickListener
        // A null callback becomes a no-op, so the animation can call it without a check.
        this.onExpanded = onExpanded ?: {}
        configuraDescricao()
        configuraCor()
        configuraVisibilidadeBotaoCamera()
        configuraIcone()
        configuraClicks()
        // Stops fade animations left from a previous shortcut when the holder is reused.
        iconeAtalho.clearAnimation()
        descricaoAltaho.clearAnimation()
    }

    private fun configuraClicks() {
        // Always true once bindView has set the listener.
        if (this::clickListener.isInitialized) {
            binding.itemAtalhoCardView.setOnClickListener {
                executaAtalho()
            }

            iconeCamera.setOnClickListener { _ ->
                abreFechaGavetaCameras()
            }

            // The drawer toggles even when the shortcut has no cameras; the callback then gets the
            // cameras and the shortcut itself as the Device.
            botaoCamera.setOnClickListener { _ ->
                cameraPiscando(true)
                abreFechaGavetaCameras()
                atalho.cameras?.let { cameras ->
                    camerasClickListener?.invoke(cameras, atalho)
                }
            }
        }
    }

    private fun executaAtalho() {
        clickListener.invoke(atalho)
        iconeAtalho.fadeInFadeOut()
        descricaoAltaho.fadeInFadeOut()
    }

    private fun abreFechaGavetaCameras() {
        animation.toggle()
    }

    private fun configuraCor() {
        binding
            .listItemAtalhoBackground
            .setBackgroundColor(
                ContextCompat.getColor(
                    binding.listItemAtalhoBackground.context,
                    atalho.cor.getColorIntRes()
                )
            )
    }

    private fun configuraIcone() {
        iconeAtalho
            .setImageDrawable(
                ContextCompat.getDrawable(
                    iconeAtalho.context,
                    atalho.icone.getIconDrawableRes()
                )
            )
    }

    private fun configuraDescricao() {
        descricaoAltaho.text = atalho.descricao
    }

    /**
     * With false it only clears the animation, so a white tint set by an earlier blink stays on
     * the icon.
     */
    private fun cameraPiscando(piscar: Boolean) {
        if (!piscar) {
            iconeCamera.clearAnimation()
        } else {
            iconeCamera.setColorFilter(
                ContextCompat.getColor(iconeCamera.context, R.color.branco)
            )
            iconeCamera.fastFadeInFadeOut()
        }
    }

    private fun configuraVisibilidadeBotaoCamera() {
        if (atalho.possuiCamera()) {
            // Clears any blink left from a recycled row before the icon is shown again.
            cameraPiscando(false)
            binding.itemAtalhoCameraImageView.visibility = View.VISIBLE
        } else {
            binding.itemAtalhoCameraImageView.visibility = View.GONE
        }
    }
}
