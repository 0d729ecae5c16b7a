/*
 * Turns the tracking web clients' LiveData streams (all positions, one vehicle's positions, the
 * system address, and the address for a coordinate) into LiveData of plain data. Each public
 * method switchMaps the client's stream into a fresh MutableLiveData holding just the reply's
 * dados, so every new reply replaces the previously mapped value.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import br.com.quanono.fullarm.mobile.api.retrofit.client.LocationWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.TrackedWebClient
import br.com.quanono.fullarm.mobile.modelo.rastreado.Endereco
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao

class RastreadosRepository(
    private val webClient: TrackedWebClient,
    private val localWebCLient: LocationWebClient
){

    fun consultarTodasPosicoes(): LiveData<List<Posicao>>{
        return webClient.getAllPositions().switchMap {
            // The !! requires every emitted reply to be non-null; a null emission throws a
            // NullPointerException inside the switchMap.
            getPosicoe(it!!)
        }
    }

    fun consultarPosicoesVeiculo(id: Int, hora: Int): LiveData<List<Posicao>>{
        return webClient.getVehiclePosition(id, hora).switchMap {
            getPosicoe(it!!)
        }
    }

    fun consultarEnderecoSistema(): LiveData<Endereco>{
        return webClient.getSystemAddress().switchMap {
            getEndereco(it!!)
        }
    }

    fun getEnderecoDoLocal(latitude: Double, longitude: Double): LiveData<String>{
        return localWebCLient.getTrackedLocation(latitude, longitude).switchMap {
            getEnderecoLocal(it!!)
        }
    }

    private fun getPosicoe(resposta: RespostaWebClient<List<Posicao>>): LiveData<List<Posicao>>{
        val data = MutableLiveData<List<Posicao>>()
        // A reply without dados becomes an empty list, so observers of positions never see null,
        // unlike the address methods below, which pass null through.
        data.value = resposta.dados ?: emptyList()
        return data
    }

    private fun getEndereco(resposta: RespostaWebClient<Endereco>): LiveData<Endereco>{
        val data = MutableLiveData<Endereco>()
        data.value = resposta.dados
        return data
    }

    private fun getEnderecoLocal(resposta: RespostaWebClient<String>): LiveData<String>{
        val data = MutableLiveData<String>()
        data.value = resposta.dados
        return data
    }
}
