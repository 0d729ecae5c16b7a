/*
 * Resolves a place name from coordinates with a single call on a lazily built Auth Retrofit
 * service. The call and a fresh MutableLiveData go to executaRequisicao, and that LiveData is
 * returned to the caller.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.LocationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LocationWebClient: WebClient, KoinComponent {
    val service: LocationService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(LocationService::class.java)
    }

    /**
     * Retorna o nome do lugar com base em suas coordenadas
     * */
    fun getTrackedLocation(latitude: Double, longitude: Double): MutableLiveData<RespostaWebClient<String>> {
        // A new LiveData is created per call, so separate lookups never share a result holder.
        val data = MutableLiveData<RespostaWebClient<String>>()
        executaRequisicao(service.getLocation(latitude, longitude), data)
        return data
    }
}
