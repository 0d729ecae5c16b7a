/*
 * Wraps server calls as LiveData for the request screen. enviaEvento sends an event with optional
 * coordinates, passes each response status to the error handler and republishes the response body.
 * chatEstaDisponivel turns the system's module query into one availability flag.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.EventWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Evento
import br.com.quanono.fullarm.mobile.modelo.Modulos

class SolicitacaoViewModel(
    private val client: EventWebClient,
    private val usuarioClient: UserWebClient,
    private val tratador: TratadorDeErros,
) : ViewModel() {


    fun enviaEvento(
        evento: Int,
        latitude: Double?,
        longitude: Double?
    ): MediatorLiveData<Evento> {
        return MediatorLiveData<Evento>().apply {
            // Each response first goes to tratador with its status, and only then becomes the
            // mediator's value, so observers get dados even when the status is handled as an
            // error.
            client.sendEvent(evento, latitude, longitude).observeForever {
                tratador.trata(it.status)
                value = it.dados
            }
        }
    }

    fun chatEstaDisponivel(idSistema: Int): LiveData<Boolean> {
        val consultarModulosDoSistema = usuarioClient.consultarModulosDoSistema(idSistema)
        // switchMap swaps in a fresh flag LiveData for every new module response, so observers
        // follow only the latest answer.
        return consultarModulosDoSistema.switchMap { resposta ->
            getModulos(resposta)
        }
    }

    private fun getModulos(
        modulos: RespostaWebClient<out Modulos?>
    ): LiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            // A missing body or a missing ftalk entry falls through the Elvis to false. postValue
            // delivers the flag on the main thread later, not immediately.
            postValue(modulos.dados?.ftalk?.isAtivo ?: false)
        }
    }


}
