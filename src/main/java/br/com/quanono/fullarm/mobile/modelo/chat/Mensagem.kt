/*
 * Holds one chat message as Jackson reads it, with an optional attachment in dado_extra, and turns
 * its generated timestamp into display text and a list item id.
 */
package br.com.quanono.fullarm.mobile.modelo.chat

import android.content.Context

import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinutoSegundo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class Mensagem {

    var id_origem: Int = 0

    var timestamp_servidor: Int = 0

    var texto: String = ""

    var tipo: Int = 0

    var dado_extra: Extras? = null

    // timestamp em segundos
    var timestamp_gerado: Int = 0

    fun getDateTime(context: Context): String {
        try {
            // Widening to Long before multiplying by 1000 keeps seconds like 1700000000 from
            // overflowing Int when converted to milliseconds.
            val date = Date(this.timestamp_gerado.toLong() * 1000)
            return "${
                date.formataDataComDiaMesAno(
                    context
                )
            } ${date.formataParaHoraMinutoSegundo()}"
        } catch (e: Exception) {
            // Any failure returns the exception text in place of the date, so callers never get a
            // throw.
            return e.toString()
        }
    }

    fun getItemId(): Long {
        return this.timestamp_gerado.toLong()
    }
}
