/*
 * Maps a list of image responses to Imagem-to-Int entries, building the map lazily on first use.
 * It exposes the listed images and the Int stored for the entry at a chosen start index.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.resource

import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse
import br.com.quanono.fullarm.mobile.modelo.imagens.toMapImages

class ImageListHeaderResource(private val imagesHeaders: List<ImagemResponse>, initialPosition: Int = 0) {

    private var mPosition = initialPosition
    companion object {
        const val NO_POSITION = -1
    }

    private val images: Map<Imagem, Int> by lazy {
        imagesHeaders.toMapImages()
    }

    val imageList: ArrayList<Imagem>
        get() {
            val list = ArrayList<Imagem>()
            list.addAll(images.keys.toList())
            return list
        }

    /**
     * Returns 0 in three cases: when mPosition is NO_POSITION, when the key is missing, or when
     * mPosition lies outside imagesHeaders and the lookup throws.
     */
    fun currentItemPosition(): Int {
        if (mPosition == NO_POSITION) {
            return 0
        }
        return try {
            images[this.imagesHeaders[this.mPosition]] ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
