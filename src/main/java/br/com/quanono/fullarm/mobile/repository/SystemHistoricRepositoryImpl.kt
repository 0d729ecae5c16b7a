/*
 * Fetches the system history for an optional date range and type, then wraps it as a ResourceNew.
 * On SUCCESS it carries the data; on any other status it carries null data and the view error
 * state from the error helper.
 */
package br.com.quanono.fullarm.mobile.repository

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.HistoricWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.repository.interfaces.SystemHistoricRepository
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class SystemHistoricRepositoryImpl(
    private val webClient: HistoricWebClient,
    private val errorHandler: RequestErrorUtil
) : SystemHistoricRepository {

    override suspend fun getSystemHistoric(
        initialDate: String?,
        finalDate: String?,
        type: Int?
    ):
            ResourceNew<List<Historico>> {

        // All three filters are passed to the client as given, nulls included.
        val systemHistoricResponse: RespostaWebClient2<List<Historico>> =
            webClient.getSystemHistoric(
                initialDate,
                finalDate,
                type
            )

        return if (systemHistoricResponse.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorHandler.getViewErrorStateByResponse(systemHistoricResponse))
        } else {
            ResourceNew(systemHistoricResponse.data)
        }
    }
}
