/*
 * Lists pre-alarms of the current system within a date range and downloads a file. Each method
 * creates a MutableLiveData, passes the request and that LiveData to executaRequisicao, and
 * returns the LiveData for the caller to observe. The two services are built lazily on first use
 * from different client types.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.DownloadService
import br.com.quanono.fullarm.mobile.api.retrofit.service.PreAlarmeService
import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PreAlarmWebClient(val preferences: PreferencesRepository) : WebClient, KoinComponent {
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
                .create(PreAlarmeService::class.java)
    }

    /**
     * Built with the NoAuth client type, unlike the pre-alarm service, which uses Auth.
     */
    private val downloadService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.NoAuth)
            .create(DownloadService::class.java)
    }

    fun getPreAlarm(initialDate: String, finalDate: String): MutableLiveData<RespostaWebClient<List<PreAlarme>>> {
        val data = MutableLiveData<RespostaWebClient<List<PreAlarme>>>()

        // Both dates are passed as given, with no parsing or checking here.
        executaRequisicao(service.getPreAlarm(preferences.sistema.id, initialDate, finalDate), data)

        return data
    }

    fun downloadFile(string: String): MutableLiveData<RespostaWebClient<ResponseBody>> {
        val data = MutableLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(downloadService.downloadFile(string), data)
        return data
    }
}
