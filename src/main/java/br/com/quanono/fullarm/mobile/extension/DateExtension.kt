/*
 * Formats Date values in several ways: a timestamp string with a numeric offset from one shared
 * formatter, locale-aware full, long and short dates in the language LocalHelper reports, fixed
 * hour patterns, a minutes-and-seconds difference from now, and a today, yesterday or weekday
 * label. The fixed-pattern formatters use the device's default locale and time zone.
 */
package br.com.quanono.fullarm.mobile.extension

import android.content.Context
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats in the default time zone, not UTC. For example, 14:05:09 in a zone at minus three hours
 * becomes "…T14:05:09-0300".
 */
private val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

fun Date.converteParaString(): String {
    return utcFormat.format(this)
}

/**
 * The comparison is strict, so a date equal to the current instant gives false.
 */
fun Date.isAfterNow(): Boolean {
    return this.after(Date())
}

/**
 * FULL style includes the weekday name, spelled in the LocalHelper language.
 */
fun Date.formataDataComDiaDaSemana(context: Context): String {
    return DateFormat.getDateInstance(
        DateFormat.FULL,
        Locale.forLanguageTag(LocalHelper.getLanguage(context))
    )
        .format(this)
}

fun Date.formataDataComDiaDaSemanaComHorario(context: Context): String {
    return DateFormat.getDateTimeInstance(
        DateFormat.FULL,
        DateFormat.SHORT,
        Locale.forLanguageTag(LocalHelper.getLanguage(context))
    )
        .format(this)
}

fun Date.formataParaHoraMinutoSegundo(): String {
    return SimpleDateFormat(
        "HH:mm:ss"
    ).format(this)
}

fun Date.formataParaHoraMinuto(): String {
    return SimpleDateFormat(
        "HH:mm"
    ).format(this)
}

fun Date.getDiferencaEntreDataAtual(): String {
    // Round-tripping "now" through the string drops its milliseconds. If toDate returns null, 0 is
    // subtracted and the date's own epoch time is formatted.
    val dataAtual = Date().converteParaString().toDate()
    // The difference is formatted as a clock time, so 125,000 ms gives "02:05". Hours are dropped:
    // 3,725,000 ms also gives "02:05".
    return SimpleDateFormat("mm:ss").format(this.time - (dataAtual?.time ?: 0L))
}

fun Date.formataDataResumida(context: Context): String {
    return DateFormat.getDateInstance(
        DateFormat.SHORT,
        Locale.forLanguageTag(LocalHelper.getLanguage(context))
    ).format(this)
}

fun Date.formataDataComDiaMesAno(context: Context): String {
    return DateFormat.getDateInstance(
        DateFormat.LONG,
        Locale.forLanguageTag(LocalHelper.getLanguage(context))
    ).format(this)
}

fun Date.getDiaDaSemana(context: Context): String {
    val dataPassada = Calendar.getInstance()
    dataPassada.time = this

    val dataAtual = Calendar.getInstance()

    // Subtracting a day on the calendar handles month and year rollover, for example from the 1st
    // back to the last day of the previous month.
    val ontem = Calendar.getInstance()
    ontem.add(Calendar.DAY_OF_YEAR, -1)
    val ehOntem = ontem.get(Calendar.YEAR) == dataPassada.get(Calendar.YEAR) &&
        ontem.get(Calendar.MONTH) == dataPassada.get(Calendar.MONTH) &&
        ontem.get(Calendar.DAY_OF_MONTH) == dataPassada.get(Calendar.DAY_OF_MONTH)

    // Today is only detected within the same year and month; yesterday is also detected across a
    // month or year boundary. Any other date shows its weekday name.
    return if ((dataAtual.get(Calendar.YEAR) == dataPassada.get(Calendar.YEAR) &&
        dataAtual.get(Calendar.MONTH) == dataPassada.get(Calendar.MONTH)) || ehOntem
    ) {
        if (dataAtual.get(Calendar.DAY_OF_MONTH) == dataPassada.get(Calendar.DAY_OF_MONTH)) {
            context.getString(R.string.hoje)
        } else if (ehOntem) {
            context.getString(R.string.ontem)
        } else {
            val diaSemana = this.formataDataParaDiaDaSemana()
            // Only the first character is uppercased, so "segunda-feira" becomes "Segunda-feira".
            diaSemana.substring(0, 1).uppercase() + diaSemana.substring(1)
        }
    } else {
        val diaSemana = this.formataDataParaDiaDaSemana()
        diaSemana.substring(0, 1).uppercase() + diaSemana.substring(1)
    }
}

/**
 * Uses the default locale, not the LocalHelper language used by the other formatters.
 */
private fun Date.formataDataParaDiaDaSemana(): String {
    return SimpleDateFormat(
        "EEEE"
    ).format(this)
}

fun Date.formataDataParaMostrarHorario(): String {
    return SimpleDateFormat("HH:mm").format(this)
}
