package br.com.quanono.fullarm.mobile.ui.imagem.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import br.com.quanono.fullarm.mobile.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * The one place the app loads remote images (camera thumbs, event media, chat pictures, dashboard
 * background and logo, remote device icons) through Glide, so every screen caches and decodes them
 * the same way.
 */
object GlideUtil {

    /**
     * Loads [image] into [imageToPut]. [onResourceReady] gets the decoded bitmap, or null when the
     * load fails (the view then shows imagem_nao_encontrada); without a callback the image is only
     * shown.
     */
    fun loadImage(
        context: Context,
        image: String,
        imageToPut: ImageView,
        onResourceReady: ((Bitmap?) -> Unit)? = null
    ) {
        if (onResourceReady == null) {
            Glide.with(context)
                .load(image)
                .into(imageToPut)
            return
        }

        Glide.with(context)
            .asBitmap()
            .load(image)
            .error(R.drawable.imagem_nao_encontrada)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    onResourceReady.invoke(null)
                    // false lets Glide show the error drawable in the view.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onResourceReady.invoke(resource)
                    // false lets Glide put the bitmap in the view.
                    return false
                }
            })
            .into(imageToPut)
    }

    /**
     * Loads [image] into [imageToPut] scaled down to at most [tamanho] pixels on each side, for
     * images such as the dashboard logo that are shown small.
     */
    fun loadImage(context: Context, image: String, imageToPut: ImageView, tamanho: Int) {
        Glide.with(context)
            .load(image)
            .override(tamanho)
            .into(imageToPut)
    }

    /**
     * Fetches [imagemUrl] as a bitmap without a view, for images drawn into several views at once.
     * [onBitmap] gets null when the load fails or takes longer than [timerInSeconds].
     */
    fun loadImage(
        context: Context,
        imagemUrl: String,
        timerInSeconds: Int,
        onBitmap: (Bitmap?) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(imagemUrl)
            .timeout(timerInSeconds * 1000)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onBitmap.invoke(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onBitmap.invoke(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Loads [url] into [imageView], showing [placeholder] while it loads and [erro] when it fails
     * or [url] is null (0 shows nothing). A null [context] starts no load.
     */
    fun carregaImagemDrawableComPlaceHolder(
        context: Context?,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes erro: Int = placeholder
    ) {
        if (context == null) return

        var request = Glide.with(context).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (erro != 0) request = request.error(erro)
        request.into(imageView)
    }
}
