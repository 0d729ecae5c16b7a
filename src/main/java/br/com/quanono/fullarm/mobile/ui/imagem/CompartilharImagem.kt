package br.com.quanono.fullarm.mobile.ui.imagem

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import br.com.quanono.fullarm.mobile.R
import java.io.File
import java.io.FileOutputStream

/**
 * Authority of the app's FileProvider (manifest), whose cache-path covers cacheDir.
 */
private const val AUTORIDADE_FILE_PROVIDER = "br.com.brasillike.liketech.mobile.fileprovider"

/**
 * Shares [imagem] with another app: it is written as a PNG to the cache and offered through the
 * FileProvider in a chooser, since other apps cannot read the app's files directly.
 */
fun compartilharImagem(context: Context, imagem: Bitmap) {
    val pasta = File(context.cacheDir, "imagens").apply { mkdirs() }
    val arquivo = File(pasta, "imagem_compartilhada.png")
    FileOutputStream(arquivo).use { saida ->
        imagem.compress(Bitmap.CompressFormat.PNG, 100, saida)
    }

    val uri = FileProvider.getUriForFile(context, AUTORIDADE_FILE_PROVIDER, arquivo)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(
        Intent.createChooser(intent, context.getString(R.string.compartilhar)).apply {
            // The chooser may be started from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    )
}
