/*
 * Reads the current system's virtual panels and sends commands to a panel. Reads go through the
 * Auth client, while commands use a separate service built on the NonRetriableAuth client type.
 * getVirtualPanels returns a LiveData fed by executaRequisicao. The suspend methods instead return
 * the RespostaWebClient2 produced by safeApiCall.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.PainelService
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PanelWebClient(val preferences: PreferencesRepository) : NewBaseClient(), WebClient, KoinComponent {
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
                .create(PainelService::class.java)
    }

    /**
     * A second instance of the same interface, kept apart so that commands use the
     * NonRetriableAuth client rather than Auth.
     */
    private val oneTimeAuthService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.NonRetriableAuth)
                .create(PainelService::class.java)
    }

    fun getVirtualPanels(): MutableLiveData<RespostaWebClient<List<PainelVirtual>>> {
        val data = MutableLiveData<RespostaWebClient<List<PainelVirtual>>>()
        executaRequisicao(service.consultarPaineisVirtuais(preferences.sistema.id), data)
        return data
    }

    suspend fun getSystemVirtualPanels(): RespostaWebClient2<List<PainelVirtual>> = safeApiCall {
        service.getSystemPanels(preferences.sistema.id)
    }

    suspend fun sendCommand(panelId: Int, command: Int, sectors: ArrayList<Int>?): RespostaWebClient2<Comando> {
        // Null sectors send the command with no body. Any non-null list, even an empty one, takes
        // the JSON body branch and returns from there.
        sectors?.let {
            val body = createCommandJsonBody(it.toTypedArray())
            return safeApiCall {
                oneTimeAuthService.sendCommand(panelId, command, body)
            }
        }

        return safeApiCall {
            oneTimeAuthService.sendCommand(panelId, command)
        }
    }

    private fun createCommandJsonBody(sectorsArray: Array<Int>): RequestBody {
        // contentToString renders the array, so sectors [3, 5] give {"setores": [3, 5] }.
        val postBody = "{\"setores\": ${sectorsArray.contentToString()} }"
        return postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
