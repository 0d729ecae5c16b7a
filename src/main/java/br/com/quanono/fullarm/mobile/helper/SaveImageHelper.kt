package br.com.quanono.fullarm.mobile.helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import br.com.quanono.fullarm.mobile.extension.saveImageGallery

/**
 * Saves images (e.g. the dashboard background) in the app's Pictures folder; one shared instance
 * holding the application context.
 */
class SaveImageHelper(private val context: Context) {

    /**
     * The saved image's content Uri, or null when saving failed.
     */
    fun salvaImagem(imagem: Bitmap): Uri? = context.saveImageGallery(imagem)
}
