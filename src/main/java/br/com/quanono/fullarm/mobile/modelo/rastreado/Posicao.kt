package br.com.quanono.fullarm.mobile.modelo.rastreado

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A tracked vehicle's position (GET v1/sistema/{id}/posicoes, or a vehicle's route). The tracker
 * sends coordinates and the vehicle type as text. estado_veiculo: 1 off, 2 on, 3 moving.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Posicao {
    var id: Int = 0
    var descricao: String = ""
    var placa: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var velocidade: Int = 0
    var estado_veiculo: Int = 0
    var tipo_veiculo: String = ""
    var data_comunicacao: String? = null
    var data_ultima_comunicacao_gps: String? = null
}
