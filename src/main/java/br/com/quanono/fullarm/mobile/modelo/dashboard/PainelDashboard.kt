/*
 * A panel as the dashboard JSON sends it, with one flag per command. preencheComandosDisponiveis
 * copies those flags into the inherited comandos_disponiveis, so it must run after deserialization
 * before that object reflects them.
 */
package br.com.quanono.fullarm.mobile.modelo.dashboard

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PainelDashboard : PainelVirtual(), Device {

    override var tipo_periferico: Int? = null
    var arme: Boolean = false
    var desarme: Boolean = false
    var arme_stay: Boolean = false
    var arme_inibindo_setores: Boolean = false
    var acionamento_pgm: Boolean = false
    var acionamento_sirene: Boolean = false

    /**
     * Each flag is copied one to one, and a flag absent from the JSON stays false.
     */
    fun preencheComandosDisponiveis() {
        comandos_disponiveis.arme = this.arme
        comandos_disponiveis.desarme = this.desarme
        comandos_disponiveis.arme_stay = this.arme_stay
        comandos_disponiveis.arme_inibindo_setores = this.arme_inibindo_setores
        comandos_disponiveis.acionamento_pgm = this.acionamento_pgm
        comandos_disponiveis.acionamento_sirene = this.acionamento_sirene
    }
}
