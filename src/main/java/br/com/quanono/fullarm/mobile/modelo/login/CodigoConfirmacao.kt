/*
 * Holds a confirmation code for login, which Jackson maps from snake_case keys while ignoring
 * unknown ones, and which is carried between Android components as a Parcelable. The Parcel
 * constructor reads the six fields in exactly the order writeToParcel writes them. Adding or
 * reordering a field therefore means changing both in step, or every later read shifts.
 */
package br.com.quanono.fullarm.mobile.modelo.login

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CodigoConfirmacao() : Parcelable {

    /**
     * Long.MIN_VALUE is the value left in place when neither JSON nor a Parcel supplies an id.
     */
    var id: Long = Long.MIN_VALUE
    var numero: String = ""
    var codigo: String = ""
    @JsonProperty(value = "data_expira")
    var dataDeExpiracao: String = ""
    @JsonProperty(value = "quantidade_reenvio")
    var quantidadeDeReenvio: Int = 0
    @JsonProperty(value = "data_proximo_reenvio")
    var dataDoProximoReenvio: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // A null string from the Parcel becomes the text "null" via toString, so these fields are
        // never null after unparcelling.
        numero = parcel.readString().toString()
        codigo = parcel.readString().toString()
        dataDeExpiracao = parcel.readString().toString()
        quantidadeDeReenvio = parcel.readInt()
        dataDoProximoReenvio = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(numero)
        parcel.writeString(codigo)
        parcel.writeString(dataDeExpiracao)
        parcel.writeInt(quantidadeDeReenvio)
        parcel.writeString(dataDoProximoReenvio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodigoConfirmacao> {
        override fun createFromParcel(parcel: Parcel): CodigoConfirmacao {
            return CodigoConfirmacao(parcel)
        }

        override fun newArray(size: Int): Array<CodigoConfirmacao?> {
            return arrayOfNulls(size)
        }
    }
}
