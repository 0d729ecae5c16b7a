/*
 * Shows a full-screen bottom sheet where the user picks one historic type filter, indexed 0 to 5,
 * and a date period, then reports the choice through a callback. Builder sets the callback, period
 * and previous type on fields before the dialog exists. onCreateDialog then inflates the binding,
 * builds the index-to-check-icon map, wires the clicks, sizes the sheet and configures the date
 * selector, in that order. The chosen type is held only as the visible check view, and
 * getFilterType maps it back to its index.
 */
package br.com.quanono.fullarm.mobile.ui.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import br.com.quanono.fullarm.mobile.databinding.FragmentFiltroHistoricoBinding
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

class HistoricFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * The only record of the selected type: the check icon now shown, or null when none is.
     */
    private var itemSelectedFilterCheckImageView: View? = null
    private var _binding: FragmentFiltroHistoricoBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var mInitialDate: Calendar = Calendar.getInstance()
    private var mFinalDate: Calendar = Calendar.getInstance()
    private var filterTypeViewMap: Map<Int, View>? = null
    private var datePeriodSelection = 1
    private var lastSelectionFilter: Int = 0
    private var filterCallback: ((Selection) -> Unit)? = null
    /**
     * Assigned in configureDialogInFullscreen and read in onStart, so the dialog must be created
     * before the sheet starts.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    companion object {
        data class Selection(
            val selectedHistoricTypeFilter: Int?, val selectionDateType: Int,
            val initialDate: Calendar, val finalDate: Calendar
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        _binding = FragmentFiltroHistoricoBinding.inflate(LayoutInflater.from(context))

        // Must come before setUp, since selectFilterType(lastSelectionFilter) looks up this map;
        // with a null map no check icon would show.
        initializeFilterMap()

        setUp()

        // Also assigns behavior, which onStart needs.
        configureDialogInFullscreen(sheet)

        configureDateSelection()

        return sheet
    }

    private fun initializeFilterMap() {
        with(binding.fragmentFiltroHistoricoTipoRecyclerView) {
            filterTypeViewMap = mapOf(
                0 to itemFiltroHistoricoTodosImageView,
                1 to itemFiltroHistoricoAlarmesImageView,
                2 to itemFiltroHistoricoPanicoImageView,
                3 to itemFiltroHistoricoArmeDesarmeImageView,
                4 to itemFiltroHistoricoProblemasFalhasImageView,
                5 to itemFiltroHistoricoOutrosImageView,
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Copies the times into the sheet's own calendars, so later changes to the caller's instances
     * don't leak in. The values reach the selector only in configureDateSelection, so this is
     * called before the dialog is created.
     */
    fun setDates(initialDate: Calendar, finalDate: Calendar) {
        mInitialDate.time = initialDate.time
        mFinalDate.time = finalDate.time
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun configureDialogInFullscreen(sheet: BottomSheetDialog) {
        // Height of the whole display from system resources, not of this window.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        with(binding.fragmentFiltroHitosrico) {
            layoutParams = layoutParams.apply {
                height = screenHeight
            }
        }

        sheet.setContentView(binding.root)

        // The behavior belongs to the container the dialog wraps the content in, hence the parent
        // view.
        behavior = BottomSheetBehavior.from(binding.root.parent as View)
    }

    private fun setUp() {
        selectFilterType(lastSelectionFilter)

        setUpCloseButton()

        setUpFilterTypes()

        configureApplyButton()
    }

    private fun configureDateSelection() {
        // Earliest selectable date: 90 days before now, moved to the start of that day.
        val initialDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -90)
            toBeginningOfDay()
        }

        with(binding.filtroSelecao) {
            setInterval(initialDate)
            selectedPeriod = datePeriodSelection
            setSpecificDate(mInitialDate, mFinalDate)
            // Keeps the selector's own Calendar instances rather than copying them, then reports
            // the selection and closes the sheet.
            callback = {
                datePeriodSelection = selectedPeriod

                mInitialDate = it.initialDate
                mFinalDate = it.finalDate

                performFilter()

                dismiss()
            }
        }
    }

    private fun configureApplyButton() {
        // Only asks the selector to apply; the sheet reports nothing until the selector's callback
        // runs.
        binding.fragmentFiltroHitosricoAplicarButton.setOnClickListener {
            binding.filtroSelecao.applyFilter()
        }
    }

    private fun performFilter() {
        val historicType = getFilterType()
        // Does nothing when no callback was set, as with a sheet built without Builder.
        filterCallback?.let {
            it.invoke(
                Selection(
                    historicType,
                    datePeriodSelection,
                    mInitialDate,
                    mFinalDate
                )
            )
        }
    }

    /**
     * Reverse lookup by view identity. Returns null when no icon is selected, for example when
     * lastSelectionFilter was 7, outside the map's keys.
     */
    private fun getFilterType(): Int? {
        val filterType = filterTypeViewMap?.entries?.find {
            it.value == itemSelectedFilterCheckImageView
        }

        return filterType?.key
    }

    private fun setUpFilterTypes() {
        with(binding.fragmentFiltroHistoricoTipoRecyclerView) {
            itemFiltroHistoricoTodos.setOnClickListener {
                selectFilterType(0)
            }

            itemFiltroHistoricoAlarmes.setOnClickListener {
                selectFilterType(1)
            }

            itemFiltroHistoricoPanico.setOnClickListener {
                selectFilterType(2)
            }

            itemFiltroHistoricoArmeDesarme.setOnClickListener {
                selectFilterType(3)
            }

            itemFiltroHistoricoProblemasFalhas.setOnClickListener {
                selectFilterType(4)
            }

            itemFiltroHistoricoOutros.setOnClickListener {
                selectFilterType(5)
            }
        }
    }

    private fun selectFilterType(type: Int) {
        // Hides the previous check first so at most one icon is visible; an unknown type leaves
        // none visible.
        itemSelectedFilterCheckImageView?.visibility = View.GONE

        itemSelectedFilterCheckImageView = filterTypeViewMap?.get(type)

        itemSelectedFilterCheckImageView?.visibility = View.VISIBLE
    }

    private fun setUpCloseButton() {
        binding.fragmentFiltroHitosricoFecharButton.setOnClickListener {
            dismiss()
        }
    }

    class Builder(
        private val filterCallback: (Selection) -> Unit,
        private var datePeriodSelection: Int,
        private var lastSelectionFilter: Int
    ) {
        fun build(): HistoricFilterBottomSheet {
            val sheet = HistoricFilterBottomSheet()
            sheet.filterCallback = filterCallback
            sheet.datePeriodSelection = datePeriodSelection
            sheet.lastSelectionFilter = lastSelectionFilter

            return sheet
        }
    }
}
