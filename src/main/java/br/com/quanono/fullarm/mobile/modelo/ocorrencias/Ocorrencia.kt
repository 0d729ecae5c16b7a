/*
 * Represents an occurrence row that Jackson fills from snake_case keys, skipping unknown ones, and
 * that moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must walk the nine fields in the same order. header comes first as one byte, then five strings
 * and an int, then the two nullable strings. Any mismatch shifts every later read.
 */
package br.com.quanono.fullarm.mobile.modelo.ocorrencias

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Ocorrencia() : Parcelable {

    @JsonProperty("header")
    var header: Boolean = false
    var data = ""
    @JsonProperty("id_ocorrencia")
    var idOcorrencia = ""
    @JsonProperty("desc_painel")
    var descricaoPainel = ""
    @JsonProperty("evento_principal")
    var eventoPrincipal = ""
    @JsonProperty("hora_ocorrencia")
    var horaOcorrencia = ""
    @JsonProperty("status_ocorrencia")
    var statusOcorrencia = 0

    /**
     * These two stay nullable end to end, since writeString and readString carry null through
     * unchanged. The strings above instead turn a null read into the text "null".
     */
    @JsonProperty("campo")
    var sourceTypeField: String? = null
    @JsonProperty("descricao_campo")
    var sourceTypeDescription: String? = null

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        header = parcel.readByte() != 0.toByte()
        data = parcel.readString().toString()
        idOcorrencia = parcel.readString().toString()
        descricaoPainel = parcel.readString().toString()
        eventoPrincipal = parcel.readString().toString()
        horaOcorrencia = parcel.readString().toString()
        statusOcorrencia = parcel.readInt()
        sourceTypeField = parcel.readString()
        sourceTypeDescription = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (header) 1 else 0)
        parcel.writeString(data)
        parcel.writeString(idOcorrencia)
        parcel.writeString(descricaoPainel)
        parcel.writeString(eventoPrincipal)
        parcel.writeString(horaOcorrencia)
        parcel.writeInt(statusOcorrencia)
        parcel.writeString(sourceTypeField)
        parcel.writeString(sourceTypeDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ocorrencia> {
        override fun createFromParcel(parcel: Parcel): Ocorrencia {
            return Ocorrencia(parcel)
        }

        override fun newArray(size: Int): Array<Ocorrencia?> {
            return arrayOfNulls(size)
        }
    }
}
