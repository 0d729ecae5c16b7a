/*
 * Fetches tracking data, vehicle positions and the system address, through TrackedService. Each
 * method hands its call and a new MutableLiveData to executaRequisicao and returns that holder to
 * the caller. The service comes lazily from the authenticated Retrofit client found via Koin.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.TrackedService
import br.com.quanono.fullarm.mobile.modelo.rastreado.Endereco
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class TrackedWebClient (private val repository: PreferencesRepository) : WebClient, KoinComponent {
    /**
     * Built on the first request, from this object's Koin scope if it is a KoinScopeComponent and
     * from the root scope otherwise.
     */
    private val service: TrackedService by lazy {
        val scope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope

        return@lazy scope.get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(TrackedService::class.java)
    }

    fun getAllPositions(): MutableLiveData<RespostaWebClient<List<Posicao>>> {
        val data = MutableLiveData<RespostaWebClient<List<Posicao>>>()
        val response = service.getAllPositions(systemId)
        executaRequisicao(response, data)
        return data
    }

    fun getSystemAddress(): MutableLiveData<RespostaWebClient<Endereco>> {
        val data = MutableLiveData<RespostaWebClient<Endereco>>()
        val response = service.getSystemAddress(systemId)
        executaRequisicao(response, data)
        return data
    }

    /**
     * Queries by vehicleId and hour alone; unlike the other two methods, it does not send the
     * stored system id.
     */
    fun getVehiclePosition(
        vehicleId: Int,
        hour: Int
    )
            : MutableLiveData<RespostaWebClient<List<Posicao>>> {
        val data = MutableLiveData<RespostaWebClient<List<Posicao>>>()

        val response = service.searchSpecificVehiclePosition(vehicleId, hour)
        executaRequisicao(response, data)
        return data
    }

    /**
     * A getter rather than a stored value, so each request reads the system id currently held in
     * PreferencesRepository.
     */
    private val systemId
        get() = repository.sistema.id
}
