package br.com.quanono.fullarm.mobile.modelo

import br.com.quanono.fullarm.mobile.constantes.StatusPanel
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/**
 * A virtual panel of the system's alarm (GET v2/sistema/{id}/painel-virtual; on the dashboard as
 * PainelDashboard), updated in place by the panel's MQTT messages.
 *
 * The screens read some fields as properties and others through getX() calls, so those fields
 * keep a renamed JVM getter and an explicit getX() beside them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class PainelVirtual : Serializable {

    var id: Int = 0

    var descricao: String = ""

    @get:JvmName("conectado")
    var conectado: Boolean = false

    @get:JvmName("armado")
    var armado: Boolean = false

    var via_conexao: String? = null

    /** A StatusPanel rawValue; 0 (disarmed) until the panel reports. */
    var tipo_arme: Int = StatusPanel.DISARMED.rawValue

    var setores: ArrayList<Sector>? = arrayListOf()

    var comandos_disponiveis: ComandosDisponiveis = ComandosDisponiveis()

    fun getConectado(): Boolean = conectado

    fun getArmado(): Boolean = armado

    /**
     * Disconnected whenever the panel is offline, otherwise the state tipo_arme names; an
     * unknown tipo_arme also counts as disconnected.
     */
    @get:JsonIgnore
    val status: StatusPanel
        get() = if (!conectado) StatusPanel.DISCONNECTED
        else StatusPanel.values().firstOrNull { it.rawValue == tipo_arme } ?: StatusPanel.DISCONNECTED

    fun estaDisparado(): Boolean = status == StatusPanel.BURGLED

    /** Spinners list panels through toString, so it is the description. */
    override fun toString(): String = descricao

    /** The commands this panel accepts from the app. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ComandosDisponiveis : Serializable {
        var arme: Boolean = false
        var desarme: Boolean = false
        var arme_stay: Boolean = false
        var arme_inibindo_setores: Boolean = false
        var acionamento_pgm: Boolean = false
        var acionamento_sirene: Boolean = false

        fun haveAnyCommandAvailable(): Boolean =
            arme || desarme || arme_stay || arme_inibindo_setores || acionamento_pgm || acionamento_sirene
    }

    /**
     * A sector (zone) of the panel. tipo_hardware picks the kind: 5 is an analytic camera
     * (CameraSector), anything else a sensor (DefaultSector). JSON keys are those of the
     * sector's MQTT messages.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "tipo_hardware",
        visible = true,
        defaultImpl = DefaultSector::class
    )
    @JsonSubTypes(JsonSubTypes.Type(value = CameraSector::class, name = "5"))
    abstract class Sector : Serializable {
        var id: Int = 0

        @JsonProperty("numero")
        @get:JvmName("number")
        var number: Int = 0

        @JsonProperty("descricao")
        var description: String = ""

        @JsonProperty("tipo_hardware")
        private var hardwareType: Int = 0

        @JsonProperty("stay")
        private var stay: Boolean = false

        @get:JvmName("online")
        var online: Boolean = false

        @get:JvmName("tamper")
        var tamper: Boolean = false

        @JsonProperty("memoria")
        @get:JvmName("memory")
        var memory: Boolean = false

        @JsonProperty("inibido")
        @get:JvmName("inhibited")
        var inhibited: Boolean = false

        @JsonProperty("curto")
        @get:JvmName("shortCircuit")
        var shortCircuit: Boolean = false

        /** Text as the panel reports it; null when the sensor has no thermometer. */
        @JsonProperty("temperatura")
        @get:JvmName("temperature")
        var temperature: String? = null

        /** Signal level 0 to 5; null when the sensor is wired. */
        @JsonProperty("sinal")
        var signal: Int? = null

        /** Null when the sensor has no battery. */
        @JsonProperty("bateria_fraca")
        var lowBattery: Boolean? = null

        @JsonProperty("modo_24_horas")
        var is24HoursMode: Boolean = false

        @JsonProperty("silencioso")
        var isSilentMode: Boolean = false

        fun getNumber(): Int = number
        fun getHardwareType(): Int = hardwareType
        fun getStay(): Boolean = stay
        fun getOnline(): Boolean = online
        fun getTamper(): Boolean = tamper
        fun getMemory(): Boolean = memory
        fun getInhibited(): Boolean = inhibited
        fun getShortCircuit(): Boolean = shortCircuit
        fun getTemperature(): String? = temperature
    }

    /** A sensor sector, which reports open or closed. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class DefaultSector : Sector() {
        @JsonProperty("aberto")
        @get:JvmName("open")
        var open: Boolean = false

        fun getOpen(): Boolean = open
    }

    /** An analytic camera sector; analyticStatus is a StatusAnalytic type. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class CameraSector : Sector() {
        @JsonProperty("status_analitico")
        var analyticStatus: Int = 0
    }
}
