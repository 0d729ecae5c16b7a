/*
 * Builds the attachment payload of a chat message. Each factory wraps raw base64 in a data URI,
 * names the file from the clock, and sets the MIME type and local for its media kind.
 */
package br.com.quanono.fullarm.mobile.modelo.chat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Extras {

    var base64: String? = ""

    var nome_arquivo: String = ""//data atual em formato unix

    var mime_arquivo: String = ""

    var local: String = ""


    companion object {

        fun newImagemExtra(base64: String): Extras {
            val extras = Extras()
            extras.base64 = "data:image/jpeg;base64,".plus(base64)
            // Milliseconds divided by 1000 gives whole seconds, so 1700000000123 becomes
            // "1700000000".
            extras.nome_arquivo = "${System.currentTimeMillis() / 1000}"
            extras.mime_arquivo = "image/jpeg"
            extras.local = "shared"
            return extras
        }

        fun newAudioExtra(base64: String): Extras {
            val extras = Extras()
            extras.base64 = "data:audio/m4a;base64,".plus(base64)
            extras.nome_arquivo = "${System.currentTimeMillis() / 1000}"
            extras.mime_arquivo = "audio/aac"
            extras.local = "shared-audio"
            return extras
        }
    }
}
