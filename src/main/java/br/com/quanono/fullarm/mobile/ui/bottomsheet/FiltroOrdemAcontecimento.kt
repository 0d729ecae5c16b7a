/*
 * Bottom sheet that lets the user choose one option from a radio group and reports the checked
 * button id through onClick. onCreateDialog sets the dialog content and captures the behavior, and
 * onStart expands the sheet. Choosing an option stores it, notifies the caller and dismisses the
 * sheet.
 */
package br.com.quanono.fullarm.mobile.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.LayoutFiltroOrdemAcontecimentoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FiltroOrdemAcontecimento(
    val onClick: (Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    private var _binding: LayoutFiltroOrdemAcontecimentoBinding? = null
    // Valid only between onCreateDialog and onDestroyView.
    private val binding get() = _binding!!
    private lateinit var behavior: BottomSheetBehavior<View>
    // Starts on the fragment_detalhes_ocorrencia_mais_recente_radioButton option and keeps the
    // last choice for when this same instance is shown again.
    private var selecionado: Int = R.id.fragment_detalhes_ocorrencia_mais_recente_radioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore) without the caller's callback,
        // so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        _binding = LayoutFiltroOrdemAcontecimentoBinding.inflate(LayoutInflater.from(context))
        configuraDialogEmFullScreen(dialog)
        configuraChangeListener()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // behavior is set in onCreateDialog, which runs before onStart.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configuraChangeListener() {
        binding.fragmentDetalhesOcorrenciaFiltroRadioGroup.apply {
            // Checking before the listener is attached keeps the initial selection from calling
            // onClick or dismissing the sheet.
            check(selecionado)
            setOnCheckedChangeListener { _, checkedId ->
                selecionado = checkedId
                onClick(checkedId)
                dismiss()
            }
            binding.fragmentDetalhesOcorrenciaFiltroRadioGroup
        }
    }

    private fun configuraDialogEmFullScreen(dialog: BottomSheetDialog) {
        dialog.apply {
            setContentView(binding.root)
            this@FiltroOrdemAcontecimento.behavior = BottomSheetBehavior.from(binding.root.parent as View)
        }
    }
}
