/*
 * Turns configuration requests, a language change and unlinking the phone number, into
 * LiveData<Boolean> results that are true only when the client response reports SUCCESS.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.retrofit.client.ConfigWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient

import okhttp3.ResponseBody

class ConfiguracaoRepository(private val configuracaoClient: ConfigWebClient) {

    fun alteraIdioma(idioma: String): LiveData<Boolean> {
        // The server expects the regional tag for Portuguese
        return configuracaoClient.changeUserLang(lang=if (idioma=="pt") "pt-BR" else idioma).switchMap {
            endRequest(it!!)
        }
    }

    fun desvincularNumeroCelular(): LiveData<Boolean> {
        return configuracaoClient.unlinkFromMonitorSystem().switchMap {
            endRequest(it!!)
        }
    }

    /**
     * Posts rather than sets the value, so each switchMap emission yields a fresh LiveData whose
     * flag is delivered later on the main thread.
     */
    fun endRequest(resposta: RespostaWebClient<ResponseBody>): LiveData<Boolean> {
        val task = MutableLiveData<Boolean>()
        return task.apply { postValue(resposta.status == RespostaWebClient.Status.SUCCESS) }
    }
}
