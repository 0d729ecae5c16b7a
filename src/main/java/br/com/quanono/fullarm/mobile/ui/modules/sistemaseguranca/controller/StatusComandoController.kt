/*
 * Maps a command's numeric status and type onto the virtual panel's status label, and animates the
 * label while the command runs. atualiza binds the passed view as the panel layout. Statuses up to
 * 2 go to executando and start a fade. Higher statuses stop the animations and let executado write
 * the final label. The result is false when status is null, equals 3, or is another non-final
 * status while the label still shows in-progress text; otherwise it is true.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller

import android.content.Context
import android.view.View
import android.widget.TextView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentPainelVirtualBinding
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.modelo.Comando

class StatusComandoController(private val context: Context?) {

    fun atualiza(view: View, comando: Comando): Boolean {
        return atualizaTextView(view, comando)
    }

    private fun atualizaTextView(view: View, comando: Comando): Boolean {

        // The binding is made from the given view on every call, so that view must contain the
        // panel layout's status text and image.
        val binding = FragmentPainelVirtualBinding.bind(view)
        comando.status?.let {
            // Negative statuses also take this branch: executando leaves the text unchanged, but
            // the fade still starts and true is returned.
            if (it <= 2) {
                executando(comando, binding.fragmentPainelVirtualStatusTextView)
                binding.fragmentPainelVirtualStatusImageView.fadeInFadeOut()
                binding.fragmentPainelVirtualStatusTextView.fadeInFadeOut()
                return true
            } else {
                binding.fragmentPainelVirtualStatusImageView.clearAnimation()
                binding.fragmentPainelVirtualStatusTextView.clearAnimation()
                return executado(
                    comando,
                    binding.fragmentPainelVirtualStatusTextView
                )
            }
        }
        return false
    }

    private fun executado(comando: Comando, textView: TextView): Boolean {
        when (comando.status) {
            // For example, status 10 with tipo 4 shows armado_stay and returns true. A tipo
            // outside these lists keeps the current text and still returns true.
            22, 10 -> {
                when (comando.tipo) {
                    // comandos de desarme
                    2, 40, 43 -> {
                        textView.text = context?.getString(R.string.desarmado)
                    }

                    // comandos de arme
                    1, 3, 38, 26 -> {
                        textView.text = context?.getString(R.string.armado)
                    }

                    // comandos de arme stay
                    4, 37, 25, 39 -> {
                        textView.text = context?.getString(R.string.armado_stay)
                    }
                }
            }

            3 -> {
                return false
            }
            else -> {
                // For example, status 5 while the label still reads armando returns false, because
                // no final text has replaced the in-progress one.
                if (estaExecutando(textView))
                    return false
            }
        }
        return true
    }

    /**
     * With a null context every getString yields null, so no comparison matches and the result is
     * false.
     */
    private fun estaExecutando(textView: TextView) =
        textView.text.toString() == context?.getString(R.string.desarmando)
                || textView.text.toString() == context?.getString(R.string.armando)
                || textView.text.toString() == context?.getString(R.string.armando_stay)
                || textView.text.toString() == context?.getString(R.string.executando)

    private fun executando(comando: Comando, textView: TextView) {
        comando.status?.let {
            // For example, status 1 with tipo 38 shows armando, while an unlisted tipo falls back
            // to the generic executando text.
            if (it in 0..2) {
                when (comando.tipo) {
                    // comandos de desarme
                    2, 40, 43 -> {
                        textView.text = context?.getString(R.string.desarmando)
                    }

                    // comandos de arme
                    1, 3, 38, 26 -> {
                        textView.text = context?.getString(R.string.armando)
                    }

                    // comandos de arme stay
                    4, 37, 25, 39 -> {
                        textView.text = context?.getString(R.string.armando_stay)
                    }

                    else -> {
                        textView.text = context?.getString(R.string.executando)
                    }
                }
            }
        }
    }

}
