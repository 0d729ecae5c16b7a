/*
 * Loads automations for the current system and sends sensor commands. The suspend call is wrapped
 * by safeApiCall, and the LiveData calls are run by executaRequisicao. Two lazy AutomationService
 * instances share one interface: service uses the Auth client type for reads, while commands go
 * through oneTimeAuthService, which is built on the NonRetriableAuth type. Reads take the system
 * id from preferences at the moment they are called.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.api.retrofit.service.AutomationService
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DevicesWebClient(private val preferences: PreferencesRepository) :
    NewBaseClient(), WebClient, KoinComponent {

    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(AutomationService::class.java)
    }
    /**
     * This is a separate instance, so commands go through the NonRetriableAuth client type instead
     * of the one used for reads.
     */
    private val oneTimeAuthService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.NonRetriableAuth)
            .create(AutomationService::class.java)
    }

    suspend fun getAllAutomations(): RespostaWebClient2<List<Device>> {
        return safeApiCall {
            service.getAllAutomations(preferences.sistema.id)
        }
    }

    fun getDeviceLinkedAutomationCamera(
        idCamera: Int,
        camModel: Int
    ): MutableLiveData<RespostaWebClient<List<Device>>> {
        val liveData = MutableLiveData<RespostaWebClient<List<Device>>>()
        // The system id, camera id and camera model go to the service together. The call is built
        // here and run by executaRequisicao into the liveData that is returned.
        executaRequisicao(service.automacoesVinculadasCamera(preferences.sistema.id, idCamera, camModel),
            liveData)
        return liveData
    }

    fun sendCommandToSensor(command: EnviarComando): MutableLiveData<RespostaWebClient<Comando>> {
        val liveData = MutableLiveData<RespostaWebClient<Comando>>()
        // The command object is sent as it is, with no system id taken from preferences.
        executaRequisicao(oneTimeAuthService.sendCommandToSensor(command), liveData)
        return liveData
    }
}
