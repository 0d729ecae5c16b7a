/*
 * Fetches the history list for the system currently stored in preferences, through a suspending
 * call that safeApiCall wraps into a RespostaWebClient2. The Retrofit service is built lazily on
 * first use from the Koin-provided RetrofitClient with the Auth client type.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.HistoricoService
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HistoricWebClient(
    private val preferences: PreferencesRepository
): NewBaseClient(), KoinComponent {
    val service: HistoricoService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(HistoricoService::class.java)
    }

    /**
     * All three filters default to null and are forwarded unchanged. The system id is read from
     * preferences on each call, so a later system switch is picked up.
     */
    suspend fun getSystemHistoric(initialDate: String? = null, finalDate: String? = null, type: Int? = null): RespostaWebClient2<List<Historico>> {
        return safeApiCall {
            service.getSystemHistoric(
                idSistema = preferences.sistema.id,
                dataInicio = initialDate,
                dataFim = finalDate,
                tipo = type
            )
        }
    }
}
