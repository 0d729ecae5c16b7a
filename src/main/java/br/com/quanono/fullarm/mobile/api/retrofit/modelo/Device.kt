/*
 * Defines the device contract Jackson deserializes polymorphically, choosing the concrete class
 * from the tipo_periferico code. Codes not listed fall back to AutomacaoDefault. Because the type
 * id is visible, the code also fills the tipo_periferico property of the built object. Every
 * device exposes a string key built from its id and type for indexing.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.automacao.AutomacaoDefault
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina
import br.com.quanono.fullarm.mobile.modelo.dashboard.PainelDashboard
import br.com.quanono.fullarm.mobile.modelo.event.EventRequestDevice
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    property = "tipo_periferico",
    visible = true,
    include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
    defaultImpl = AutomacaoDefault::class
)
/**
 * Classes resolve by code name, not list position, so 5 and 6 listed after 8 still match.
 */
@JsonSubTypes(
    value = [
        JsonSubTypes.Type(PainelDashboard::class, name = "1"),
        JsonSubTypes.Type(Portao::class, name = "2"),
        JsonSubTypes.Type(Pgm::class, name = "3"),
        JsonSubTypes.Type(Sonoff::class, name = "4"),
        JsonSubTypes.Type(Ewelink::class, name = "7"),
        JsonSubTypes.Type(SonoffDualR3Cortina::class, name = "8"),
        JsonSubTypes.Type(AtalhoDashboard::class, name = "5"),
        JsonSubTypes.Type(Rele::class, name = "6"),
        JsonSubTypes.Type(EventRequestDevice::class, name = "9")
    ]
)
interface Device : Serializable {
    var descricao: String
    var id: Int
    /**
     * When this is null, mapKey uses -1, so device 12 with no type gets key 12--1.
     */
    var tipo_periferico: Int?

    val mapKey: String
        get() = getMapKey(id, tipo_periferico ?: -1)

    companion object {
        // Joins id and type with a hyphen: id 12, type 3 gives 12-3, so equal ids of different
        // types stay distinct.
        fun getMapKey(deviceId: Int, peripheralType: Int) = "$deviceId-$peripheralType"
    }
}
