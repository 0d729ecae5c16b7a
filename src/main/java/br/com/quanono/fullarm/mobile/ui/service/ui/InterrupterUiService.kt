/*
 * Chooses colors, strings and icons for an Interrupter from its type() code and its isConnected()
 * and isActive() state, either returning Android resource ids or writing straight into ImageViews.
 * Type 2 is the only type with status text, and its background is blue or light grey by activity,
 * with white foreground colors. Types 1 and 3 get a white background, any other connected type
 * light grey, and disconnected devices grey. Icons come from a remote URL loaded through GlideUtil
 * or from a local name resolved by getIconDrawableRes. As a PossuiCameraUiService it also supplies
 * camera overlay colors keyed on type 2.
 */
package br.com.quanono.fullarm.mobile.ui.service.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.modelo.automacao.Interrupter
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InterrupterUiService : PossuiCameraUiService {

    // Somente interruptores do tipo 2 exibem status
    private fun possuiStatus(dispositivo: Interrupter): Boolean {
        return dispositivo.type() == 2
    }

    /**
     * Example: a connected, active type 2 gives R.color.azul, a connected type 5 gives
     * R.color.cinzaClaro, and any disconnected device gives R.color.cinza whatever its type.
     */
    fun defineCorBackground(dispositivo: Interrupter): Int = if (dispositivo.isConnected()) {
        when (dispositivo.type()) {
            1 -> R.color.branco
            2 -> configuraCorStatusInverter(dispositivo)
            3 -> R.color.branco
            else -> R.color.cinzaClaro
        }
    } else {
        R.color.cinza
    }

    /**
     * Any exception is printed and swallowed, leaving the view in whatever state it reached before
     * the failure.
     */
    @Suppress("RedundantExplicitType")
    fun setIconImageView(
        context: Context,
        imageView: ImageView,
        device: Interrupter
    ) {
        try {
            when (val iconSource = device.iconSource) {
                is Interrupter.IconSource.Remote -> {
                    // Tint, drawable and color filter are cleared before the remote load so a grey
                    // or white filter from an earlier local icon does not recolor the loaded
                    // image.
                    ImageViewCompat.setImageTintList(imageView, null)
                    imageView.setImageDrawable(null)
                    imageView.clearColorFilter()

                    GlideUtil.carregaImagemDrawableComPlaceHolder(
                        context,
                        iconSource.url,
                        imageView = imageView
                    )
                }

                else -> {
                    // A null or non-Local source falls back to the name "default", and the icon is
                    // filtered with the same contrast color used for the description text.
                    val idIconeLocal = getIconDrawableRes(
                        (iconSource as? Interrupter.IconSource.Local)?.name ?: "default"
                    )

                    imageView.setImageResource(idIconeLocal)
                    imageView.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            getContrastColorInt(device)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tags each ImageView as the off or on button, so local icons can get a grey or yellow filter
     * per view.
     */
    sealed class InterrupterCommandImageView(
        val imageView: ImageView
    ) {
        class Off(imageView: ImageView) : InterrupterCommandImageView(imageView)
        class On(imageView: ImageView) : InterrupterCommandImageView(imageView)
    }

    /**
     * For a remote icon the load is given a 10-second timer, and the callback updates the views
     * inside a Main-dispatcher coroutine, since Android views must be touched on the main thread.
     * A null bitmap leaves the old image in place with its tint and filter cleared. For local
     * icons the source falls back to "ic_incadescent". Both views get the same drawable and differ
     * only by color filter.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCommandTrayIcon(
        context: Context,
        imageViews: Set<InterrupterCommandImageView>,
        device: Interrupter
    ) {
        // Created on each call and used only by the remote branch to run the bitmap update on the
        // main thread.
        val scope = CoroutineScope(Dispatchers.Main)

        try {
            when (val iconSource = device.iconSource) {
                is Interrupter.IconSource.Remote -> {
                    GlideUtil.loadImage(
                        context = context,
                        imagemUrl = iconSource.url,
                        timerInSeconds = 10
                    ) { bitmap ->
                        scope.launch {
                            imageViews.forEach { command ->
                                with(command.imageView) {
                                    ImageViewCompat.setImageTintList(this, null)
                                    clearColorFilter()
                                    drawable?.setTintList(null)
                                    bitmap?.let { imageBitmap ->
                                        setImageBitmap(imageBitmap)
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {
                    val localIcon = getIconDrawableRes(
                        (iconSource as? Interrupter.IconSource.Local)?.name ?: "ic_incadescent"
                    )

                    imageViews.forEach {
                        with(it.imageView) {
                            setImageDrawable(null)
                            setImageResource(localIcon)
                        }

                        // An Off view is filtered cinza and an On view amarelo, which replaces any
                        // filter left from an earlier load.
                        if (it is InterrupterCommandImageView.Off) {
                            it.imageView.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    R.color.cinza
                                )
                            )
                        } else if (it is InterrupterCommandImageView.On) {
                            it.imageView.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    R.color.amarelo
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same mapping as defineCorDescricao: white for a connected type 2 and for any offline device,
     * grey for other connected types.
     */
    @ColorRes
    private fun getContrastColorInt(interrupter: Interrupter): Int {
        return if (interrupter.isConnected()) {
            when (interrupter.type()) {
                2 -> R.color.branco
                else -> R.color.cinza
            }
        } else {
            R.color.branco
        }
    }

    fun defineCorDescricao(dispositivo: Interrupter): Int = if (dispositivo.isConnected()) {
        when (dispositivo.type()) {
            2 -> R.color.branco
            else -> R.color.cinza
        }
    } else {
        R.color.branco
    }

    /**
     * Returns null for every type except 2, so callers get no status string for those. For type 2,
     * offline is checked before the active flag.
     */
    fun defineStringStatus(dispositivo: Interrupter): Int? {
        if (possuiStatus(dispositivo)) {
            return if (dispositivo.isConnected()) {
                when {
                    dispositivo.isActive() -> R.string.ligado
                    else -> R.string.desligado
                }
            } else {
                R.string.offline
            }
        }
        return null
    }

    /**
     * A null device, or one whose isActive() is false, gives cinzaClaro.
     */
    private fun configuraCorStatusInverter(dispositivo: Interrupter?): Int = when {
        dispositivo?.isActive() == true -> R.color.azul
        else -> R.color.cinzaClaro
    }

    /**
     * Each camera override casts Device to Interrupter, so another Device subtype throws
     * ClassCastException. Type 2 gets white icons and borders, and other types black or grey.
     */
    override fun defineCorIconeCamera(device: Device) =
        if ((device as Interrupter).type() == 2) R.color.branco else R.color.preto

    override fun defineCorComandoCamera(device: Device) =
        if ((device as Interrupter).type() == 2) R.color.branco else R.color.cinzaClaro

    override fun defineCorBordaIconeCamera(device: Device) =
        if ((device as Interrupter).type() == 2) R.drawable.borda_redonda_branca
        else R.drawable.borda_redonda_preta

    override fun defineCorBordaIconeComandoCamera(device: Device) =
        if ((device as Interrupter).type() == 2) R.drawable.borda_redonda_branca
        else R.drawable.borda_redonda_cinza
}
