/*
 * Forwards dashboard background personalization requests (save, fetch, reset) to the web client
 * and wraps each reply in a ResourceNew. Each method awaits the suspend client call and checks the
 * status: SUCCESS passes the reply's data through, and any other status returns null data plus the
 * error state RequestErrorUtil builds from the whole reply.
 */
package br.com.quanono.fullarm.mobile.repository

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.DashboardBackgroundWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.PersonalizationDashboardFields
import br.com.quanono.fullarm.mobile.repository.interfaces.PersonalizaDashboardRepository
import br.com.quanono.fullarm.mobile.resource.ResourceNew
import okhttp3.ResponseBody

class PersonalizaDashboardRepositoryImpl(
    private val webClient: DashboardBackgroundWebClient,
    private val errorUtil: RequestErrorUtil

): PersonalizaDashboardRepository {

    /**
     * image and color are nullable and go to the client unchanged, so this method sets no rule on
     * which one a given type needs.
     */
    override suspend fun postConfigBackgroundDashboard(
        type: Int,
        image: String?,
        color: String?): ResourceNew<PersonalizationDashboardFields>{
        val response = webClient.postConfigBackgroundDashboard(type, image, color)
        if (response.status != RespostaWebClient2.Status.SUCCESS){
            return ResourceNew(null, errorUtil.getViewErrorStateByResponse(response))
        }
        return ResourceNew(response.data)
    }


    override suspend fun getConfigBackgroundDashboard(): ResourceNew<PersonalizationDashboardFields>{
        val response = webClient.getDashboardPersonalizationFields()
        if (response.status != RespostaWebClient2.Status.SUCCESS){
            return ResourceNew(null, errorUtil.getViewErrorStateByResponse(response))
        }
        return ResourceNew(response.data)
    }

    /**
     * The data is a raw, nullable ResponseBody rather than parsed fields.
     */
    override suspend fun resetPersonalization(): ResourceNew<ResponseBody?> {
        val response = webClient.resetDashboardPersonalization()
        if(response.status != RespostaWebClient2.Status.SUCCESS){
            return ResourceNew(null, errorUtil.getViewErrorStateByResponse(response))
        }
        return ResourceNew(response.data)
    }


}
