package br.com.quanono.fullarm.mobile.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import br.com.quanono.fullarm.mobile.databinding.DialogFragmentCustomBinding

/**
 * The app's message dialog (layout dialog_fragment_custom): a message with an OK button and, when
 * asked, one extra button. raiz is the view the layout is inflated against (the activity's decor
 * view), for its layout parameters.
 */
class AppDialog(private val context: Context, private val raiz: ViewGroup) {

    /**
     * Shows the message with a single "Ok" button that closes the dialog.
     */
    fun chama(mensagem: String) {
        val (binding, dialog) = criaDialog(mensagem)
        binding.dialogCustomBotaoAdicional.visibility = View.GONE
        dialog.show()
    }

    /**
     * Shows the message with the default button (tituloBotaoPadrao, closes the dialog) and an
     * extra button (tituloBotaoExtra) that closes the dialog and runs botaoExtra.
     */
    fun chama(
        mensagem: String,
        botaoExtra: (Void?) -> Unit,
        tituloBotaoExtra: String,
        tituloBotaoPadrao: String
    ) {
        val (binding, dialog) = criaDialog(mensagem)
        binding.dialogCustomOkButton.text = tituloBotaoPadrao
        binding.dialogCustomBotaoAdicional.apply {
            visibility = View.VISIBLE
            text = tituloBotaoExtra
            setOnClickListener {
                dialog.dismiss()
                botaoExtra(null)
            }
        }
        dialog.show()
    }

    private fun criaDialog(mensagem: String): Pair<DialogFragmentCustomBinding, AlertDialog> {
        val binding = DialogFragmentCustomBinding.inflate(LayoutInflater.from(context), raiz, false)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogCustomMensagemTextView.text = mensagem
        binding.dialogCustomOkButton.setOnClickListener { dialog.dismiss() }
        return binding to dialog
    }
}
