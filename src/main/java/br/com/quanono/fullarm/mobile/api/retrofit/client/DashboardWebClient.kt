/*
 * Fetches the device list and the background setting for a given id, each through a LiveData
 * holder. Both methods create a fresh MutableLiveData, pass it with the service call to
 * executaRequisicao, and return it so the caller can observe it.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DashboardFundo
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.api.retrofit.service.DashboardService

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DashboardWebClient : WebClient, KoinComponent {

    /**
     * Created lazily on the first request, using the Auth Retrofit client obtained from Koin.
     */
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(DashboardService::class.java)
    }

    /**
     * The id comes from the caller here, not from preferences as in the other clients.
     */
    fun getDevices(id: Int): MutableLiveData<RespostaWebClient<List<Device>>> {
        val liveData = MutableLiveData<RespostaWebClient<List<Device>>>()
        executaRequisicao(service.getAllDevices(id), liveData)
        return liveData
    }

    fun getBackgroundConfig(id: Int): MutableLiveData<RespostaWebClient<DashboardFundo>> {
        val liveData = MutableLiveData<RespostaWebClient<DashboardFundo>>()
        executaRequisicao(service.getBackgroundConfig(id), liveData)
        return liveData
    }
}
