/*
 * Lets the user pick today, yesterday, a week or a specific date range from four buttons in an
 * inflated layout, and reports the chosen interval through callback. The styled attribute sets the
 * starting selectedPeriod; attaching to a window binds the views and runs setUp, which highlights
 * it and wires the buttons. A tap only changes the highlight and selectedPeriod; nothing is
 * reported until applyFilter is called. Detaching clears binding, callback and interval, so
 * callback must be set again after every reattach.
 */
package br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.LayoutFiltroSelecaoDiasBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.model.DateIntervalSelection
import br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.service.SelectIntervalViewService
import br.com.quanono.fullarm.mobile.ui.dialog.PegarDataDialog

import java.util.Calendar

class PeriodDateSelectorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * The four period values are what selectedPeriod holds and what the styled attribute is read
     * as; DATE_PICKER_LAYOUT is the fragment tag for both date dialogs.
     */
    companion object {
        const val TODAY = 1
        const val YESTERDAY = 2
        const val WEEK = 3
        const val SPECIFIC = 4
        const val DATE_PICKER_LAYOUT = "DATE_PICKER_LAYOUT"
    }

    /**
     * Inflated and attached at construction. It is cleared on detach and bound again to the same
     * views on attach, so between the two any binding access throws NullPointerException.
     */
    private var _binding: LayoutFiltroSelecaoDiasBinding? = LayoutFiltroSelecaoDiasBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Throws while detached, because onDetachedFromWindow sets _binding to null.
     */
    private val binding
        get() = _binding!!


    //Atributos
    private var mInitialInterval: Calendar? = null

    /**
     * Created on first access from the current time run through toBeginningOfDay; being a val,
     * later changes mutate this same calendar instead of replacing it.
     */
    internal val mInitialDateCustomizedByUser by lazy {
        Calendar.getInstance().toBeginningOfDay()
    }

    internal val mFinalDateCustomizedByUser by lazy {
        Calendar.getInstance().toEndOfDay()
    }


    /**
     * Defaults to TODAY. Setting it directly does not repaint the buttons; the highlight follows
     * it only when setUp runs on attach.
     */
    var selectedPeriod: Int = 1

    //Listeners
    var callback: ((DateIntervalSelection) -> Unit)? = null

    //Services
    private val service: SelectIntervalViewService by lazy {
        SelectIntervalViewService()
    }

    //Methods

    init {
        // The attribute is read only when present, so without it selectedPeriod keeps its default
        // of TODAY; the TypedArray must be recycled after use.
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.PeriodDateSelectorView)

        if (typedArray.hasValue(R.styleable.PeriodDateSelectorView_selected)) {
            selectedPeriod = typedArray.getInt(R.styleable.PeriodDateSelectorView_selected, TODAY)
        }

        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the views still exist as child 0, the root inflated in the constructor,
        // so they are bound again instead of inflated anew.
        if (_binding == null) _binding = LayoutFiltroSelecaoDiasBinding.bind(getChildAt(0))
        // Runs on every attach, so highlights and click listeners are rebuilt each time.
        setUp()
    }

    override fun onDetachedFromWindow() {
        // State is cleared before super so a detached view holds no callback or interval.
        mInitialInterval = null
        callback = null
        _binding = null
        super.onDetachedFromWindow()
    }

    /**
     * Only stored; it is passed to the initial-date dialog and into DateIntervalSelection for
     * SPECIFIC.
     */
    fun setInterval(initialInterval: Calendar) {
        mInitialInterval = initialInterval
    }

    /**
     * Copies the times into the existing calendars; the text fields show them once setInitialDate
     * and setFinalDate run, which happens on the next selection change.
     */
    fun setSpecificDate(initialDate: Calendar, finalDate: Calendar) {
        mInitialDateCustomizedByUser.time = initialDate.time
        mFinalDateCustomizedByUser.time = finalDate.time
    }

    private fun setUp(): PeriodDateSelectorView {
        // Paints the stored period and, through it, configures both date fields before any button
        // listener exists.
        updateBackgroundSelectedPeriod(this@PeriodDateSelectorView.selectedPeriod)
        setUpTodayButton()
        setUpYesterdayButton()
        setUpWeekButton()
        setUpSpecificSelectionButton()
        return this
    }

    fun applyFilter() {
        // For SPECIFIC the user-chosen calendars are checked before anything is reported.
        if (selectedPeriod == SPECIFIC) {
            val dateIntervalSelection =
                DateIntervalSelection(mInitialDateCustomizedByUser, mFinalDateCustomizedByUser,
                    mInitialInterval)
            val valid = dateIntervalSelection.toValidate()


            // callback fires here only when both dates pass validation.
            if (valid.finalDateIsValid && valid.initialDateIsValid) {
                callback?.invoke(dateIntervalSelection)
            }

            // Each error stays visible until setInitialDate or setFinalDate hides it, after a new
            // pick or selection change.
            if (!valid.initialDateIsValid) {
                binding.layoutFiltroDataInicialErro.visibility = View.VISIBLE
            }

            if (!valid.finalDateIsValid) {
                binding.layoutFiltroDataFinalErro.visibility = View.VISIBLE
            }
        }

        // Runs for every selected period, SPECIFIC included; the lambda fires callback only when
        // callback and both dates are non-null.
        service.applySelectedPeriod(this.selectedPeriod) { startDate, endDate ->
            if (callback != null && startDate != null && endDate != null) {
                callback?.invoke(DateIntervalSelection(startDate, endDate))
            }
        }
    }

    /**
     * Resets all four buttons, shows the range fields, refreshes both date fields, then highlights
     * the chosen button. Example: YESTERDAY (2) hides the range fields again, shows the Ontem
     * background, tints its text and icon colorPrimary and stores 2. A value matching none of the
     * four leaves nothing highlighted, the range fields visible and selectedPeriod unchanged.
     */
    private fun updateBackgroundSelectedPeriod(selection: Int) {
        restoreBackgroundPeriods()
        showFieldsToSpecificPeriod()
        configureInitialDate()
        configureFinalDate()


        when (selection) {
            TODAY -> {
                hideFieldsSpecificPeriod()
                binding.fundoLayoutFiltroFiltrarHoje.visibility = View.VISIBLE
                binding.layoutFiltroHojeTextView.setTextColor(ContextCompat
                    .getColor(context, R.color.colorPrimary))
                binding.layoutFiltroFiltrarHojeButton.setColorFilter(
                    ContextCompat.getColor(context,
                        R.color.colorPrimary))
                this.selectedPeriod = selection
            }
            YESTERDAY -> {
                hideFieldsSpecificPeriod()
                binding.fundoLayoutFiltroFiltrarOntem.visibility = View.VISIBLE
                binding.layoutFiltroOntemTextView.setTextColor(ContextCompat
                    .getColor(context, R.color.colorPrimary))
                binding.layoutFiltroFiltrarOntemButton.setColorFilter(
                    ContextCompat.getColor(context,
                        R.color.colorPrimary))
                this.selectedPeriod = selection
            }
            WEEK -> {
                hideFieldsSpecificPeriod()
                binding.fundoLayoutFiltroFiltrarSemana.visibility = View.VISIBLE
                binding.layoutFiltroSemanaTextView.setTextColor(ContextCompat
                    .getColor(context, R.color.colorPrimary))
                binding.layoutFiltroFiltrarSemanaButton.setColorFilter(
                    ContextCompat.getColor(context,
                        R.color.colorPrimary))
                this.selectedPeriod = selection
            }
            SPECIFIC -> {
                binding
                    .fundoLayoutFiltroFiltrarDataEspecifica.visibility = View.VISIBLE
                binding.layoutFiltroDataEspecificaTextView.setTextColor(ContextCompat
                    .getColor(context, R.color.colorPrimary))
                binding.layoutFiltroFiltrarDataEspecificaButton.setColorFilter(
                    ContextCompat.getColor(context,
                        R.color.colorPrimary))
                this.selectedPeriod = selection
            }
        }
    }

    /**
     * Hides every selected background and tints every label and icon branco, so exactly one button
     * ends highlighted after the when below.
     */
    private fun restoreBackgroundPeriods() {
        binding.fundoLayoutFiltroFiltrarDataEspecifica.visibility = View.GONE
        binding.layoutFiltroDataEspecificaTextView.setTextColor(ContextCompat
            .getColor(context, R.color.branco))
        binding.layoutFiltroFiltrarDataEspecificaButton.setColorFilter(
            ContextCompat
                .getColor(context,
                    R.color.branco))

        binding.fundoLayoutFiltroFiltrarSemana.visibility = View.GONE
        binding.layoutFiltroSemanaTextView.setTextColor(ContextCompat
            .getColor(context, R.color.branco))
        binding.layoutFiltroFiltrarSemanaButton.setColorFilter(ContextCompat
            .getColor(context,
                R.color.branco))


        binding.fundoLayoutFiltroFiltrarOntem.visibility = View.GONE
        binding.layoutFiltroOntemTextView.setTextColor(ContextCompat
            .getColor(context, R.color.branco))
        binding.layoutFiltroFiltrarOntemButton.setColorFilter(ContextCompat
            .getColor(context,
                R.color.branco))


        binding.fundoLayoutFiltroFiltrarHoje.visibility = View.GONE
        binding.layoutFiltroHojeTextView.setTextColor(ContextCompat
            .getColor(context, R.color.branco))
        binding.layoutFiltroFiltrarHojeButton.setColorFilter(ContextCompat
            .getColor(context,
                R.color.branco))


    }

    //Metodos para definir botoes do filtro de data
    private fun setUpTodayButton() {
        // Only repaints and records the choice; the filter is applied later by applyFilter.
        binding.layoutFiltroFiltrarHojeButton.setOnClickListener {
            updateBackgroundSelectedPeriod(TODAY)
        }
    }

    private fun setUpYesterdayButton() {
        binding.layoutFiltroFiltrarOntemButton.setOnClickListener {
            updateBackgroundSelectedPeriod(YESTERDAY)
        }
    }

    private fun setUpWeekButton() {
        binding.layoutFiltroFiltrarSemanaButton.setOnClickListener {
            updateBackgroundSelectedPeriod(WEEK)
        }
    }

    private fun setUpSpecificSelectionButton() {
        binding.layoutFiltroFiltrarDataEspecificaButton.setOnClickListener {
            updateBackgroundSelectedPeriod(SPECIFIC)
        }
    }

    private fun showFieldsToSpecificPeriod() {
        binding.layoutFiltroDataEspecificaLayout.visibility = View.VISIBLE
    }

    private fun hideFieldsSpecificPeriod() {
        binding.layoutFiltroDataEspecificaLayout.visibility = View.GONE
    }

    /**
     * Re-run on every selection change, so the field text is refreshed, its error hidden, and the
     * click listener replaced.
     */
    private fun configureInitialDate() {
        val fragmentManagerSupport = getFragmentManager(context)
        setInitialDate()

        // Without an AppCompatActivity context no listener is set and the field cannot open a
        // dialog.
        fragmentManagerSupport?.let { fragmentManager ->
            binding.layoutFiltroDataInicialTextInputEditText.setOnClickListener {
                // The first listener argument is ignored; month is passed to Calendar.set as
                // received, and set keeps the previous time of day, so toBeginningOfDay is called
                // on the same calendar afterwards.
                PegarDataDialog({ _, year, month, dayOfMonth ->
                    mInitialDateCustomizedByUser.set(year, month, dayOfMonth)
                    mInitialDateCustomizedByUser.toBeginningOfDay()
                    setInitialDate()
                }, mInitialInterval, null, mInitialDateCustomizedByUser)
                    .show(fragmentManager, DATE_PICKER_LAYOUT)
            }
        }

    }

    /**
     * Shows the initial calendar in the field and hides its error, so a fresh pick clears a failed
     * validation.
     */
    internal fun setInitialDate() {
        binding.layoutFiltroDataInicialTextInputEditText.setText(mInitialDateCustomizedByUser.time
            .formataDataComDiaMesAno(context))
        binding.layoutFiltroDataInicialErro.visibility = View.GONE
    }

    private fun configureFinalDate() {
        val fragmentManagerSupport = getFragmentManager(context)
        setFinalDate()

        fragmentManagerSupport?.let { fragmentManager ->
            binding.layoutFiltroDataFinalTextInputEditText.setOnClickListener {
                // Mirrors the initial-date dialog, but passes the chosen initial date where that
                // dialog passes mInitialInterval, and ends the picked day with toEndOfDay.
                PegarDataDialog({ _, year, month, dayOfMonth ->
                    mFinalDateCustomizedByUser.set(year, month, dayOfMonth)
                    mFinalDateCustomizedByUser.toEndOfDay()
                    setFinalDate()
                }, mInitialDateCustomizedByUser, null, mFinalDateCustomizedByUser)
                    .show(fragmentManager, DATE_PICKER_LAYOUT)
            }
        }

    }

    internal fun setFinalDate() {
        binding.layoutFiltroDataFinalTextInputEditText.setText(mFinalDateCustomizedByUser.time
            .formataDataComDiaMesAno(context))
        binding.layoutFiltroDataFinalErro.visibility = View.GONE

    }

    /**
     * The context is matched as given; only an AppCompatActivity yields a manager, any other
     * context gives null.
     */
    private fun getFragmentManager(context: Context): FragmentManager? {
        return when (context) {
            is AppCompatActivity -> context.supportFragmentManager
            else -> null
        }
    }


}
