/*
 * Adds Context helpers for hiding the keyboard, checking the connection, turning HTML string
 * resources into styled text, vibrating the phone, and saving a bitmap or a downloaded video to
 * public shared storage. On API 29 and above, a save inserts a MediaStore row with a relative path
 * and writes through the stream that row returns. On older versions it writes a file directly into
 * the public external directory. The bytes then go through saveImageFromStream or copyTo. The
 * public save functions catch every exception, record it in Crashlytics, and return null or false
 * instead of throwing.
 */
package br.com.quanono.fullarm.mobile.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import br.com.quanono.fullarm.mobile.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import okhttp3.ResponseBody

/**
 * Uses the view's window token to find the window whose keyboard should close, with no extra flags
 * (0).
 */
fun Context.esconderTeclado(view: View) {
    val inputMethodManager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@Suppress("DEPRECATION")
fun Context.haveActiveInternetAccess(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Without capabilities for the active network, fall back to the legacy network info
    val networkCapabilities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        cm.getNetworkCapabilities(cm.activeNetwork)
    } else {
        null
    }
    // This checks only the transport type of the active network, so a network that uses none of
    // these three transports reports false. Internet reachability itself is not verified.
    val haveInternetAccess = if (networkCapabilities != null) {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } else {
        // Below API 29 this branch is always taken. A null activeNetworkInfo yields false.
        cm.activeNetworkInfo?.isConnectedOrConnecting == true
    }
    return haveInternetAccess
}

/**
 * Reads the string resource and parses it in legacy HTML mode, so tags in the resource become
 * styling spans.
 */
fun Context.formataTextoComHtml(@StringRes idTexto: Int): Spanned {
    return HtmlCompat.fromHtml(this.getString(idTexto), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Arguments are substituted into the placeholders before HTML parsing, so any markup inside an
 * argument is parsed too.
 */
fun Context.formataTextoComHtml(@StringRes idTexto: Int, vararg vetorString: String): Spanned {
    return HtmlCompat.fromHtml(
        this.getString(idTexto, *vetorString),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

/**
 * Returns the content Uri of the saved PNG, or null when no row was created or any step threw.
 */
fun Context.saveImageGallery(bitmap: Bitmap): Uri? {
    return try {
        // The folder path comes from a string resource that takes the app name as its format
        // argument.
        val relativeLocalPath = getString(R.string.caminho_pasta_imagens, getString(R.string.app_name))

        // The file name is the current epoch milliseconds, so two saves in the same millisecond
        // get the same name.
        val nomeArquivo = "${System.currentTimeMillis()}.png"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageGalleryUsingMediaStoreValues(this, nomeArquivo, relativeLocalPath, bitmap)
        } else {
            saveImageLegacyStorageMethod(this, nomeArquivo, relativeLocalPath, bitmap)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

@Suppress("DEPRECATION")
private fun saveImageLegacyStorageMethod(context: Context, nomeArquivo: String, relativeLocalPath: String, bitmap: Bitmap): Uri? {
    val imageValues = preencheDadosDaImagem()
    val resolver = context.contentResolver
    val externalStorageVolumes = Environment.getExternalStoragePublicDirectory(File.separator + relativeLocalPath)
    if (!externalStorageVolumes.exists()) {
        externalStorageVolumes.mkdirs()
    }
    val image = File(externalStorageVolumes, nomeArquivo)
    // The first let runs the put only for its side effect. The second let ignores its argument and
    // inserts the filled values.
    val uri: Uri? = image.absolutePath.let {
        imageValues.put(MediaStore.Images.Media.DATA, it)
    }.let {
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
    }

    // The file is written even when insert returned null, in which case the caller gets null
    // although the image exists on disk.
    saveImageFromStream(bitmap, FileOutputStream(image))

    return uri
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun saveImageGalleryUsingMediaStoreValues(
    context: Context,
    nomeArquivo: String,
    relativeLocalPath: String,
    bitmap: Bitmap
): Uri? {
    val imageValues = ContentValues()
    imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, nomeArquivo)
    imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocalPath)
    // IS_PENDING is set to 0 from the start, so the row is visible to other apps while the bytes
    // are still being written.
    imageValues.put(MediaStore.Images.Media.IS_PENDING, 0)

    val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    // If insert returns null, no stream is opened, saveImageFromStream does nothing, and null is
    // returned.
    val uri = context.contentResolver?.insert(imageCollection, imageValues)

    saveImageFromStream(
        bitmap,
        uri?.let { context.contentResolver.openOutputStream(it) }
    )

    return uri
}

/**
 * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 5,000 ms becomes 5 for
 * DATE_ADDED.
 */
private fun preencheDadosDaImagem(): ContentValues {
    return ContentValues().apply {
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    }
}

/**
 * A null stream is ignored. Write errors are printed and rethrown, and the stream is closed only
 * after a successful compress.
 */
private fun saveImageFromStream(bitmap: Bitmap, outputStream: OutputStream?) {
    outputStream?.let { stream ->
        try {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}

/**
 * Vibrates once for 200 ms, using the default amplitude where VibrationEffect is available.
 */
fun Context.vibrarCelular() {
    val v = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        //deprecated in API 26
        v.vibrate(200)
    }
}

/**
 * Saves a downloaded video in the public Movies/<app name> folder, named "<nomeArquivo>.mp4".
 * Returns false when any step fails; the failure is reported to Crashlytics.
 */
fun Context.saveVideo(video: ResponseBody, nomeArquivo: String): Boolean {
    return try {
        val relativeLocalPath = getString(R.string.caminho_pasta_video, getString(R.string.app_name))
        val nomeComExtensao = "$nomeArquivo.mp4"

        // The Q path sets no IS_PENDING, and a null insert result leads to a null stream.
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val videoValues = ContentValues().apply {
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.DISPLAY_NAME, nomeComExtensao)
                put(MediaStore.Video.Media.RELATIVE_PATH, relativeLocalPath)
            }
            val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            contentResolver.insert(collection, videoValues)?.let { contentResolver.openOutputStream(it) }
        } else {
            @Suppress("DEPRECATION")
            val pasta = Environment.getExternalStoragePublicDirectory(File.separator + relativeLocalPath)
            if (!pasta.exists()) {
                pasta.mkdirs()
            }
            // FileOutputStream truncates an existing file with the same name.
            FileOutputStream(File(pasta, nomeComExtensao))
        }

        // use closes both the output stream and the response stream. The result is true only after
        // the whole body is copied, and false when there was no stream.
        outputStream?.use { stream ->
            video.byteStream().use { it.copyTo(stream) }
            true
        } ?: false
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }
}
