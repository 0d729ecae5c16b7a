/*
 * Looks up a street address for a Localizacao's coordinates through LocationWebClient and relays
 * the result into a new LiveData that is handed back to the caller. Each call builds its own
 * LiveData.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.retrofit.client.LocationWebClient
import br.com.quanono.fullarm.mobile.modelo.historico.Localizacao

class DetalheEventoViewModel(private val localWebClient: LocationWebClient) : ViewModel() {

    fun getEnderecoDaLocalizacao(localizcao: Localizacao): LiveData<String> {
        val enderecoCompletoLiveData = MutableLiveData<String>()

        // If either coordinate is null, no request is made and the returned LiveData never gets a
        // value.
        if (localizcao.longitude != null && localizcao.latitude != null) {
            val lat = localizcao.latitude
            val lon = localizcao.longitude
            val trackedLocation = localWebClient.getTrackedLocation(
                lat!!,
                lon!!
            )
            // Copies each response's dados into the returned LiveData; observeForever needs no
            // lifecycle owner.
            trackedLocation.observeForever{ client ->
                enderecoCompletoLiveData.value = client.dados
            }
        }
        return enderecoCompletoLiveData
    }

}
