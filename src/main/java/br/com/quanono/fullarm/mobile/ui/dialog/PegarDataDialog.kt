package br.com.quanono.fullarm.mobile.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker opened on dataMarcada. Dates before inicioIntervalo or after fimIntervalo (when
 * given) cannot be picked. doOnDateSelected receives the picker, the year, the month (0-based, as
 * in Calendar) and the day.
 */
class PegarDataDialog(
    private val doOnDateSelected: (DatePicker, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    private val inicioIntervalo: Calendar? = null,
    private val fimIntervalo: Calendar? = null,
    private val dataMarcada: Calendar = Calendar.getInstance()
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore) without the caller's callback,
        // so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DatePickerDialog(
            requireContext(),
            { picker, year, month, day -> doOnDateSelected(picker, year, month, day) },
            dataMarcada.get(Calendar.YEAR),
            dataMarcada.get(Calendar.MONTH),
            dataMarcada.get(Calendar.DAY_OF_MONTH)
        ).apply {
            inicioIntervalo?.let { datePicker.minDate = it.timeInMillis }
            fimIntervalo?.let { datePicker.maxDate = it.timeInMillis }
        }
    }
}
