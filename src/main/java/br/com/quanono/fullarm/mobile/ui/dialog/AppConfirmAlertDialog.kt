package br.com.quanono.fullarm.mobile.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import br.com.quanono.fullarm.mobile.databinding.AlertDialogConfirmCustomBinding

/**
 * The app's confirmation dialog (layout alert_dialog_confirm_custom): optional icon, title,
 * message, a positive and an optional negative button. Each button runs its callback with the
 * dialog and then closes it, so an open countdown (see setOnDismissListener) stops on any answer.
 * raiz is the view the layout is inflated against (the activity's decor view).
 */
class AppConfirmAlertDialog(context: Context, raiz: ViewGroup) : AlertDialog(context) {

    private val binding =
        AlertDialogConfirmCustomBinding.inflate(LayoutInflater.from(context), raiz, false)

    init {
        setView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A null negativeButtonText hides the negative button; a null icon hides the icon.
     */
    fun show(
        title: String,
        message: CharSequence,
        positiveButtonText: String,
        positiveButtonCallback: (AppConfirmAlertDialog) -> Unit,
        negativeButtonText: String?,
        negativeButtonCallback: ((AppConfirmAlertDialog) -> Unit)?,
        @DrawableRes icon: Int?,
        @ColorRes iconTint: Int
    ): AppConfirmAlertDialog {
        binding.customDialogTitleTextView.text = title
        binding.customDialogMessageTextView.text = message

        binding.customDialogPositiveButton.text = positiveButtonText
        binding.customDialogPositiveButton.setOnClickListener {
            positiveButtonCallback(this)
            dismiss()
        }

        binding.customDialogNegativeButton.apply {
            if (negativeButtonText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = negativeButtonText
                setOnClickListener {
                    negativeButtonCallback?.invoke(this@AppConfirmAlertDialog)
                    dismiss()
                }
            }
        }

        binding.customDialogIconImageView.apply {
            if (icon == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(icon)
                ImageViewCompat.setImageTintList(
                    this,
                    ContextCompat.getColorStateList(context, iconTint)
                )
            }
        }

        show()
        return this
    }

    /**
     * Replaces the message while the dialog is showing (e.g. a countdown).
     */
    override fun setMessage(message: CharSequence?) {
        binding.customDialogMessageTextView.text = message
    }
}
