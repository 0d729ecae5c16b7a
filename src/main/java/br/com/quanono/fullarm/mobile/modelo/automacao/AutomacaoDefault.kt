/*
 * Minimal Device whose defaults are zero id, empty description and no peripheral type.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device

class AutomacaoDefault : Device {
    override var id: Int = 0
    override var descricao: String = ""
    override var tipo_periferico: Int? = null
}
