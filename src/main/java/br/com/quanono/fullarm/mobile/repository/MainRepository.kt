/*
 * Loads a user's systems and a system's modules through UserWebClient, exposing the results in two
 * styles. The suspend functions return a ResourceNew that carries either the data or an error
 * state built by RequestErrorUtil. consultarModulosDoSistema goes through LiveData instead,
 * reporting failures to erro and copying loaded modules into the shared modulos holder. When no
 * system id is passed, the id saved in the session preferences is used.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class MainRepository(
    private val client: UserWebClient,
    private val preferencias: PreferencesRepository,
    val modulos: MutableLiveData<Modulos>,
    private val errorUtil: RequestErrorUtil
) {
    /**
     * Receives only non-success statuses from the LiveData path; the suspend functions never write
     * to it.
     */
    val erro = MutableLiveData<RespostaWebClient.Status>()

    suspend fun getUserSystems(): ResourceNew<List<Sistema>>{
        val response = client.getUserSystems()
        return if (response.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorUtil.getViewErrorStateByResponse(response))
        } else {
            ResourceNew(response.data, null)
        }
    }

    fun consultarModulosDoSistema(id: Int?): LiveData<Modulos> {
        val id = id ?: preferencias.sistema.id
        return client.consultarModulosDoSistema(id).switchMap {
            getModulos(it)
        }
    }

    suspend fun getSystemModules(systemId: Int? = null): ResourceNew<Modulos>{
        val id = systemId ?: preferencias.sistema.id
        val response = client.getAllSystemModules(id)

        return if (response.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorUtil.getViewErrorStateByResponse(response))
        } else ResourceNew(response.data, null)
    }

    /**
     * modulos is updated only when data is present, so a failed call keeps the previous modules,
     * while the returned LiveData gets the data even if it is null. Both writes use postValue, so
     * observers see them only after a main-thread dispatch.
     */
    private fun getModulos(resposta: RespostaWebClient<Modulos>): LiveData<Modulos> {
        reportaErro(resposta.status)

        val data = MutableLiveData<Modulos>()
        resposta.dados?.let {
            modulos.postValue(it)
        }
        data.postValue(resposta.dados)

        return data
    }



    private fun reportaErro(status: RespostaWebClient.Status) {
        if (status != RespostaWebClient.Status.SUCCESS) {
            erro.value = status
        }
    }

    fun limpaErro() {
        erro.postValue(null)
    }

}
