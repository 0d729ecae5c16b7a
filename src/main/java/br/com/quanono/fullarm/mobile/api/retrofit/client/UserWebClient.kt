/*
 * Exposes the user endpoints of UserService in two styles: deprecated methods return a LiveData
 * that WebClient.executaRequisicao fills once the enqueued call completes, and suspend methods
 * return a RespostaWebClient2 through safeApiCall inherited from NewBaseClient. Every method goes
 * through the same lazily built service.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.UserService
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.Usuario

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserWebClient(private val preferences: PreferencesRepository) : NewBaseClient(), WebClient, KoinComponent {

    /**
     * The service is created on first access from the RetrofitClient that Koin resolves, using its
     * Auth client type. Koin must therefore be started before any request method runs.
     */
    private val service: UserService by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth).create(UserService::class.java)
    }

    @Deprecated("Use getUserSystems")
    fun consultarSistemasDoUsuario(): LiveData<RespostaWebClient<List<Sistema>>> {
        // The caller gets this LiveData back empty and at once. Its single value arrives later
        // from the callback.
        val data = MediatorLiveData<RespostaWebClient<List<Sistema>>>()
        executaRequisicao(service.todosSistemasDoUsuario(), data)
        return data
    }

    suspend fun getUserSystems(): RespostaWebClient2<List<Sistema>> {
        return safeApiCall {
            service.getUserSystems()
        }
    }

    @Deprecated("Use getAllSystemModules")
    fun consultarModulosDoSistema(idSistema: Int): LiveData<RespostaWebClient<Modulos>> {
        val data = MediatorLiveData<RespostaWebClient<Modulos>>()
        executaRequisicao(service.todosModulosDoSistema(idSistema), data)
        return data
    }

    suspend fun getAllSystemModules(systemId: Int): RespostaWebClient2<Modulos> {
        return safeApiCall {
            service.getAllSystemModules(systemId)
        }
    }

    suspend fun consultarUsuariosDoSistema(): RespostaWebClient2<List<Usuario>> {
        // The system id is read from preferences on each call. The query targets whichever system
        // is stored at that moment.
        return safeApiCall { service.buscarUsuariosDoSistema(preferences.sistema.id) }
    }
}
