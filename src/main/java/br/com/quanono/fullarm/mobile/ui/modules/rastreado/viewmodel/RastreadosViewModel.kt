package br.com.quanono.fullarm.mobile.ui.modules.rastreado.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao
import br.com.quanono.fullarm.mobile.repository.RastreadosRepository

/**
 * Tracked vehicles screen: the last position of every vehicle, the route of one vehicle over a
 * period, and the street address of a position. Each call starts a new request and returns its
 * own LiveData.
 */
class RastreadosViewModel(private val repository: RastreadosRepository) : ViewModel() {

    fun todosVeiculos(): LiveData<List<Posicao>> = repository.consultarTodasPosicoes()

    /**
     * Positions of vehicle [id] over the last [periodo] hours; 0 gives only its last position.
     */
    fun veiculoEspecifico(id: Int, periodo: Int): LiveData<List<Posicao>> =
        repository.consultarPosicoesVeiculo(id, periodo)

    fun enderecoDaPosicao(latitude: Double, longitude: Double): LiveData<String> =
        repository.getEnderecoDoLocal(latitude, longitude)
}
