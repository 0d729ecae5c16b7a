/*
 * Fetches the system's users and the current user's systems from the user web client. Users come
 * through a suspend call wrapped in ResourceNew. Systems come through LiveData: each response is
 * re-emitted as its list, and any non-SUCCESS status is also published on erro until limpaErro
 * clears it.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class UsuarioRepository(private val webClient: UserWebClient,
                        private val errorUtil: RequestErrorUtil) {

    val erro = MutableLiveData<RespostaWebClient.Status>()

    suspend fun consultaTodosUsuarios(): ResourceNew<List<Usuario>> {
        val runTimeWebClient: RespostaWebClient2<List<Usuario>> =
            webClient.consultarUsuariosDoSistema()

        return if (runTimeWebClient.status != RespostaWebClient2.Status.SUCCESS) {
            ResourceNew(null, errorUtil.getViewErrorStateByResponse(runTimeWebClient))
        } else {
            ResourceNew(runTimeWebClient.data)
        }
    }

    fun consultaSistemas(): LiveData<List<Sistema>> {
        val sistemasLiveData = webClient.consultarSistemasDoUsuario()
        // Each emitted response is mapped by getSistemas to a new LiveData, so the error report
        // runs once per response.
        return sistemasLiveData.switchMap { getSistemas(it) }
    }

    private fun getSistemas(resposta: RespostaWebClient<List<Sistema>>) : LiveData<List<Sistema>> {
        reportaErro(resposta.status)
        val sistemasLiveData = MutableLiveData<List<Sistema>>()
        // The data is posted even when the status is an error, so observers receive whatever dados
        // holds, null included.
        sistemasLiveData.postValue(resposta.dados)
        return sistemasLiveData
    }

    private fun reportaErro(status: RespostaWebClient.Status) {
        if (status != RespostaWebClient.Status.SUCCESS) {
            // A SUCCESS status never touches erro, so an earlier error stays visible until
            // limpaErro is called.
            erro.value = status
        }
    }

    fun limpaErro() {
        // postValue can be called from any thread; the null reaches observers later on the main
        // thread.
        erro.postValue(null)
    }
}
