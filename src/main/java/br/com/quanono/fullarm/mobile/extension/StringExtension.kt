package br.com.quanono.fullarm.mobile.extension

import android.content.Context
import android.util.Base64
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the API sends dates in: the app's own "yyyy-MM-dd'T'HH:mm:ssZ" (see
 * converteParaString), ISO 8601 with a "-03:00" offset, with fractions of a second, without a
 * zone, and date only.
 */
private val FORMATOS_DATA = listOf(
    "yyyy-MM-dd'T'HH:mm:ssZ",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd"
)

private val FORMATOS_DATA_COM_FUSO = FORMATOS_DATA.take(3)

private fun String.converteData(formatos: List<String>): Date? {
    for (formato in formatos) {
        try {
            return SimpleDateFormat(formato, Locale.US).apply { isLenient = false }.parse(this)
        } catch (e: ParseException) {
            // Next format
        }
    }
    return null
}

/**
 * Null when the text is null or in none of the API's date formats.
 */
fun String?.toDate(): Date? = this?.converteData(FORMATOS_DATA)

/**
 * Like toDate, but only for texts carrying their time zone (e.g. "2024-03-01T07:30:00-0300"),
 * which is honoured, so the time shown is the device's local time.
 */
fun String?.convertToDateParsingTZ(): Date? = this?.converteData(FORMATOS_DATA_COM_FUSO)

/**
 * "HH:mm" of a date-time text with time zone, "" when it cannot be read.
 */
fun String?.formataDataHoraEMinuto(): String = convertToDateParsingTZ()?.formataParaHoraMinuto() ?: ""

/**
 * Short date and time in the app's language. An unreadable text gives a result containing "null",
 * which callers check to show the raw text instead.
 */
fun String?.formataDataParaExibirComTempo(context: Context): String {
    val data = toDate()
    return "${data?.formataDataResumida(context)} ${data?.formataParaHoraMinuto()}"
}

/**
 * Base64 (no line breaks) of the UTF-8 text, e.g. for HTTP Basic credentials "login:senha".
 */
fun String.toBase64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * URL of a stored image. The API gives either the absolute URL of the file or its path relative
 * to the API base URL; versao is the storage version of the record (1 for older records).
 */
@Suppress("UNUSED_PARAMETER")
fun String.toImageUrl(versao: Int): String {
    if (startsWith("http://") || startsWith("https://") || isEmpty()) return this
    val base = br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient.urlBase
    return base.trimEnd('/') + "/" + trimStart('/')
}
