/*
 * Requests the detail and messages of one occurrence from OccurrenceService and delivers the
 * result through a LiveData that executaRequisicao from WebClient receives. The service is built
 * lazily from the Koin RetrofitClient with the Auth client type.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DetalhesOcorrenciaAndMensagens
import br.com.quanono.fullarm.mobile.api.retrofit.service.OccurrenceService
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Call

class OccurrenceDetailWebClient(private val preferences: PreferencesRepository) : WebClient,
    KoinComponent {

    private val service: OccurrenceService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(OccurrenceService::class.java)
    }

    /**
     * Only delegates to the WebClient default.
     */
    override fun <T> executaRequisicao(
        call: Call<T>,
        data: MutableLiveData<RespostaWebClient<T>>
    ) {
        super.executaRequisicao(call, data)
    }

    /**
     * Only idOcorrencia is read from occurrence, while filter and the session system id are sent
     * unchanged. The MutableLiveData is returned as read-only LiveData, so callers can only
     * observe it.
     */
    fun getOccurrenceDetail(
        occurrence: Ocorrencia,
        filter: Int
    ): LiveData<RespostaWebClient<DetalhesOcorrenciaAndMensagens>> {
        val data = MutableLiveData<RespostaWebClient<DetalhesOcorrenciaAndMensagens>>()
        executaRequisicao(
            service.getOccurrenceDetail(
                preferences.sistema.id,
                occurrence.idOcorrencia,
                filter
            ),
            data
        )
        return data
    }
}
