/*
 * Shows a full-screen bottom sheet where the user picks a date period, then passes the chosen
 * start and end to the filtrado callback. onCreateDialog inflates the binding, sets it as the
 * dialog content and captures the sheet behavior, then fills in the title, the buttons and the
 * period selector. onStart keeps the sheet expanded. The selector's callback stores the chosen
 * period and dates, calls filtrado and closes the sheet.
 */
package br.com.quanono.fullarm.mobile.ui.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import br.com.quanono.fullarm.mobile.databinding.FragmentFiltroBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * selecao is the period selected at first; dataInicioIntervalo, when given, is passed to the
 * selector's setInterval.
 */
class FiltroBottomSheet(
    private var selecao: Int = 1,
    private val titulo: String = "",
    private val dataInicioIntervalo: Calendar? = null,
    val filtrado: (Calendar, Calendar) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    private var _binding: FragmentFiltroBinding? = null
    // Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
    private val binding get() = _binding!!
    private lateinit var behavior: BottomSheetBehavior<View>
    private var mDataInicio: Calendar = Calendar.getInstance()
    private var mDataFim: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore) without the caller's callback,
        // so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated before the configure steps because each one reads it, and
        // configuraDialog runs first because it sets the behavior that onStart uses.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        _binding = FragmentFiltroBinding.inflate(layoutInflater)
        configuraDialog(dialog)
        configurarTitulo()
        configurarBotaoFechar()
        configuraSelecaoFiltro()
        configurarBotaoAplicar()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        configuraEstadoBottomSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Copies the instants into the sheet's own Calendar objects, so later changes to the caller's
    // instances do not leak in. It must run before the dialog is created for the selector to show
    // these dates.
    fun setDatas(dataInicio: Calendar, dataFim: Calendar) {
        mDataInicio.time = dataInicio.time
        mDataFim.time = dataFim.time
    }

    private fun configuraDialog(dialog: BottomSheetDialog) {
        dialog.apply {
            setContentView(binding.root)
            this@FiltroBottomSheet.behavior = BottomSheetBehavior.from(binding.root.parent as View)
            val layoutParams: ViewGroup.LayoutParams? = binding.fragmentFiltro.layoutParams
            // Sizes the content to the whole screen using the system display metrics.
            layoutParams?.height = Resources.getSystem().displayMetrics.heightPixels
            layoutParams?.width = Resources.getSystem().displayMetrics.widthPixels
            binding.fragmentFiltro.layoutParams = layoutParams
        }
    }

    private fun configuraEstadoBottomSheet() {
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Any state change or slide snaps the sheet back to expanded, so it cannot be dragged
            // down to close.
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        }
    }

    private fun configurarTitulo() {
        binding.fragmentFiltroFiltrarTextView.text = titulo
    }


    private fun configurarBotaoFechar() {
        binding.fragmentFiltroFecharButton.setOnClickListener { dismiss() }
    }

    private fun configuraSelecaoFiltro() {
        binding.filtroSelecao.apply {
            setSpecificDate(mDataInicio, mDataFim)
            callback = {
                selecao = selectedPeriod
                mDataInicio = it.initialDate
                mDataFim = it.finalDate

                filtrado(it.initialDate, it.finalDate)
                dismiss()
            }
            selectedPeriod = selecao
            dataInicioIntervalo?.let { setInterval(it) }
        }
    }

    private fun configurarBotaoAplicar() {
        binding.fragmentFiltroAplicarButton.setOnClickListener { binding.filtroSelecao.applyFilter() }
    }

}
