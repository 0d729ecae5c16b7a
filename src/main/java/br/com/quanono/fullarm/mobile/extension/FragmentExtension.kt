package br.com.quanono.fullarm.mobile.extension

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.ui.dialog.AppConfirmAlertDialog

/**
 * Activity.showConfirmDialog for a fragment: the dialog attaches to the host activity.
 */
fun Fragment.showConfirmDialog(
    title: String,
    message: CharSequence,
    positiveButtonText: String = "Ok",
    negativeButtonText: String? = null,
    positiveButtonCallback: (AppConfirmAlertDialog) -> Unit = {},
    negativeButtonCallback: ((AppConfirmAlertDialog) -> Unit)? = null,
    @DrawableRes icon: Int? = null,
    @ColorRes iconTint: Int = R.color.preto
): AppConfirmAlertDialog = requireActivity().showConfirmDialog(
    title,
    message,
    positiveButtonText,
    negativeButtonText,
    positiveButtonCallback,
    negativeButtonCallback,
    icon,
    iconTint
)

/**
 * Activity.mostraDialog from a fragment; nothing is shown while the fragment is not attached.
 */
fun Fragment.mostraDialog(mensagem: String) {
    activity?.mostraDialog(mensagem)
}

/**
 * Message with two buttons: botaoAfirmativo closes the dialog and runs acaoAfirmativa,
 * botaoCancelar only closes it.
 */
fun Fragment.mostraDialog(
    mensagem: String,
    botaoAfirmativo: String,
    botaoCancelar: String,
    acaoAfirmativa: () -> Unit
) {
    activity?.mostraDialog(mensagem, { acaoAfirmativa() }, botaoAfirmativo, botaoCancelar)
}
