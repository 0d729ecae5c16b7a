package br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.model

import java.util.Calendar

/**
 * A period picked in PeriodDateSelectorView: from the start of initialDate's day to the end of
 * finalDate's. initialInterval, when given, is the earliest date the screen allows.
 */
class DateIntervalSelection(
    val initialDate: Calendar,
    val finalDate: Calendar,
    val initialInterval: Calendar? = null
) {

    class Validation(
        val initialDateIsValid: Boolean,
        val finalDateIsValid: Boolean
    )

    /**
     * The start may not be after the end nor before initialInterval; the end may not be before
     * the start.
     */
    fun toValidate(): Validation {
        val inicioDepoisDoFim = initialDate.after(finalDate)
        val inicioAntesDoPermitido = initialInterval?.let { initialDate.before(it) } ?: false
        return Validation(
            initialDateIsValid = !inicioDepoisDoFim && !inicioAntesDoPermitido,
            finalDateIsValid = !inicioDepoisDoFim
        )
    }
}
