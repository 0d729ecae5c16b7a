/*
 * Lists occurrences for the session system between two dates as a suspend call through
 * NewBaseClient. The request therefore runs on Dispatchers.IO and returns a RespostaWebClient2 for
 * failed requests instead of throwing.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.OccurrenceService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OccurrenceWebClient(private val preferences: PreferencesRepository) : NewBaseClient(),
    KoinComponent {

    private val service: OccurrenceService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(OccurrenceService::class.java)
    }

    /**
     * The dates go to the service unchanged, and preferences.sistema.id is read inside the lambda,
     * when the request runs.
     */
    suspend fun getOccurrences(initialDate: String, finalDate: String) = safeApiCall {
        service.getOccurrences(
            preferences.sistema.id,
            initialDate,
            finalDate
        )
    }
}
