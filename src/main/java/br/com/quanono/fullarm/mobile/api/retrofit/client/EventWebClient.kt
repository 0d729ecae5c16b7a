/*
 * Reports an event for the current system, with an optional location, through the NonRetriableAuth
 * Retrofit client. The deprecated sendEvent returns a LiveData filled through executaRequisicao,
 * while sendEventSuspend returns a RespostaWebClient2 through safeApiCall. Both send the same five
 * values in the same order.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.EventService
import br.com.quanono.fullarm.mobile.modelo.Evento

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EventWebClient(private val preferences: PreferencesRepository) :
    NewBaseClient(), WebClient, KoinComponent {

    private val oneTimeAuthService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.NonRetriableAuth)
            .create(EventService::class.java)
    }

    @Deprecated("migrate to sendEventSuspend")
    fun sendEvent(
        event: Int,
        latitude: Double?,
        longitude: Double?
    ): MutableLiveData<RespostaWebClient<Evento>> {
        val liveData = MutableLiveData<RespostaWebClient<Evento>>()
        // Location counts as available only when both coordinates are given, and a missing one is
        // sent as 0.0. For example, latitude 10.5 with longitude null goes out as 10.5, 0.0,
        // false.
        val locationAvailable = (latitude != null && longitude != null)
        executaRequisicao(oneTimeAuthService.sendEvent(
            preferences.sistema.id,
            event,
            latitude ?: 0.0,
            longitude ?: 0.0,
            locationAvailable
        ), liveData)
        return liveData
    }

    suspend fun sendEventSuspend(
        event: Int,
        latitude: Double?,
        longitude: Double?
    ): RespostaWebClient2<Evento> {
        // The system id is read once, before the safeApiCall block, whereas the other methods read
        // it inside their blocks.
        val systemId = preferences.sistema.id
        val locationAvailable = (latitude != null && longitude != null)
        return safeApiCall {
            oneTimeAuthService.sendEventSuspend(
                systemId,
                event,
                latitude ?: 0.0,
                longitude ?: 0.0,
                locationAvailable
            )
        }
    }
}
