/*
 * Collects Activity and Fragment helpers for the screen orientation lock, the soft keyboard,
 * runtime permission checks and requests, and app dialogs. Each permission check returns true only
 * when the permission reads PERMISSION_GRANTED. Each request helper passes one of the request
 * codes declared below, and the caller's result handler has to look for that code. The dialog
 * helpers wrap AppDialog and AppConfirmAlertDialog and hand them this activity's decor view as the
 * parent.
 */
package br.com.quanono.fullarm.mobile.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog
import br.com.quanono.fullarm.mobile.ui.dialog.AppDialog

/**
 * Request codes passed to requestPermissions and returned with the result, so a result handler can
 * tell the requests apart by them.
 */
const val PERMISSIONS_REQUEST_LOCALIZACAO = 1243
const val PERMISSIONS_REQUEST_LER_SMS = 1526
const val PERMISSIONS_REQUEST_ACESSAR_ARQUIVOS_INTERNOS = 1024

/**
 * Locks the screen in the orientation it has now. getSize reports the size in the current
 * rotation, so comparing width and height at a given rotation shows whether the device is
 * naturally portrait or landscape. Each branch then picks the matching fixed orientation. For
 * example, at ROTATION_90 a 1080x1920 phone reports 1920x1080, so width > height and it gets
 * LANDSCAPE, while a 1920x1080 tablet reports 1080x1920 and gets REVERSE_PORTRAIT.
 */
fun Activity.bloqueiaOrientacao(){
    val windowManager = this.windowManager

    val defaultDisplay = windowManager.defaultDisplay
    val rotation = defaultDisplay.rotation

    val point = Point()
    defaultDisplay.getSize(point)

    val height = point.y
    val width = point.x
    
    when(rotation) {
        Surface.ROTATION_90 -> {
            requestedOrientation = if(width > height) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            }
        }
        Surface.ROTATION_180 -> {
            requestedOrientation = if(height > width) {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
        Surface.ROTATION_270 -> {
            requestedOrientation = if(width > height) {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        else -> {
            // ROTATION_0 and any other value land here: a height above the width means a
            // portrait-natural device, so it gets PORTRAIT. Equal sides fall to LANDSCAPE here, as
            // they fall to the second choice in every branch.
            requestedOrientation = if(height > width) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}

fun Activity.bloqueiaOrientacaoPortrait(){
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/**
 * UNSPECIFIED hands the orientation back to the system, which undoes either lock above.
 */
fun Activity.desbloqueiaOrientacao(){
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}

fun Activity.esconderTeclado(){
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Find the currently focused view, so we can grab the correct window token from it.
    var view = currentFocus
    // If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(this)
    }
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.mostrarTeclado(view: View){
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED asks the input method to show even when the user did not explicitly ask for it.
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * Checks RECEIVE_SMS, the same permission that pedirPermissaoParaLerSMS requests.
 */
fun Activity.temPermissaoParaLerSMS(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.RECEIVE_SMS
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.pedirPermissaoParaLerSMS() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.RECEIVE_SMS),
        PERMISSIONS_REQUEST_LER_SMS
    )
}

fun Activity.temPermissaoParaAcessarArquivosInternos(): Boolean {
    // Below API 23 permissions are granted at install time, so this returns true without checking.
    // From API 23 on it checks WRITE_EXTERNAL_STORAGE.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}


fun Activity.pedirPermissaoParaAcessarArquivosInternos() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        PERMISSIONS_REQUEST_ACESSAR_ARQUIVOS_INTERNOS
    )
}

fun Activity.temPermissaoDeLocalizacao(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.temPermissaoGravarAudio(): Boolean {
    // Same short-circuit to true below API 23 as the storage check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.pedirPermissaoGravarAudio() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.RECORD_AUDIO),
        PERMISSIONS_REQUEST_LOCALIZACAO
    )
}

fun Activity.pedirPermissaoDeLocalizacao() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        PERMISSIONS_REQUEST_LOCALIZACAO
    )
}

/**
 * Launches the caller's launcher with both fine and coarse location. Below API 24 it does nothing,
 * so the launcher's callback never runs there.
 */
fun Fragment.pedirPermissoesDeLocalizacao(locationPermissionRequest: ActivityResultLauncher<Array<String>>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
}

fun Fragment.pedirPermissaoDeLocalizacao() {
    // Uses the fragment's own requestPermissions, so the result goes to the fragment's
    // onRequestPermissionsResult with the location code.
    this.requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        PERMISSIONS_REQUEST_LOCALIZACAO
    )
}

fun Activity.mostraDialog(mensagem: String) {
    AppDialog(
        this,
        (window.decorView as ViewGroup)
    ).chama(mensagem)
}

/**
 * Passes the extra button callback and its label through to AppDialog.chama; the default button's
 * title falls back to Ok.
 */
fun Activity.mostraDialog(mensagem: String, botaoExtra: (Void?) -> Unit, tiuloBotaoExtra: String, tituloBotaoPadrao: String = "Ok") {
    AppDialog(
        this,
        (window.decorView as ViewGroup)
    ).chama(mensagem, botaoExtra, tiuloBotaoExtra, tituloBotaoPadrao)
}

fun Activity.showConfirmDialog(
        title: String,
        message: CharSequence,
        positiveButtonText: String = "Ok",
        negativeButtonText: String? = null,
        positiveButtonCallback: (AppConfirmAlertDialog) -> Unit = {},
        negativeButtonCallback: ((AppConfirmAlertDialog) -> Unit)? = null,
        @DrawableRes icon: Int? = null,
        @ColorRes iconTint: Int = R.color.preto,
        context: Context = this
): AppConfirmAlertDialog {
    // Returns whatever show returns. The context defaults to this activity and can be swapped, but
    // the parent view is always this activity's decor view. show takes the positive callback
    // before the negative text, which is not the order of this signature.
    return AppConfirmAlertDialog(
            context,
            (window.decorView as ViewGroup)
    ).show(
            title,
            message,
            positiveButtonText,
            positiveButtonCallback,
            negativeButtonText,
            negativeButtonCallback,
            icon,
            iconTint
    )
}
