package br.com.quanono.fullarm.mobile.extension

import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

private const val TEXTO_CONFIRMACAO = "Ok"

/**
 * Shows the message on this snackbar with an "Ok" action that closes it, so the user can dismiss
 * the notice before it times out.
 */
fun Snackbar.mostraAvisoComConfirmacao(mensagem: String) {
    setText(mensagem)
    setAction(TEXTO_CONFIRMACAO) { dismiss() }
    show()
}

fun Snackbar.mostraAvisoComConfirmacao(@StringRes mensagem: Int) =
    mostraAvisoComConfirmacao(context.getString(mensagem))
