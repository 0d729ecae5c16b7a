/*
 * Exposes schedule operations (checking postpone permission, loading one day's schedule and
 * postponing an entry), each as a switchMap that converts the client's response into a new
 * LiveData. Failures of the load and postpone calls are also written to the erro and
 * postergarError fields, so observers of those fields see the failing status while the returned
 * result still arrives.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.ScheduleWebClient
import br.com.quanono.fullarm.mobile.modelo.Cronograma

import okhttp3.ResponseBody

class CronogramaRepository(private val webClient: ScheduleWebClient) {
    /**
     * Holds the status of the last failed schedule load; nothing here clears it, so it keeps that
     * failure after later successes.
     */
    val erro = MutableLiveData<RespostaWebClient.Status>()
    val postergarError = MutableLiveData<RespostaWebClient.Status>()

    fun permissaoParaPostergar(): LiveData<Boolean> {
        return webClient.checkPostponePermission().switchMap { resposta->
            terminaPermissao(resposta!!)
        }
    }

    fun buscaCronogramaDoDia(dia: Int): LiveData<List<Cronograma>> {
        return webClient.getSystemSchedule(dia).switchMap { resposta->
            finalizaBuscaCronograma(resposta!!)
        }
    }

    fun postergarCronograma(id:Int, horario: String, tipo:Int): LiveData<Boolean> {
        return webClient.postponeScheduleDate(id,horario,tipo).switchMap { resposta ->
            terminaPostergar(resposta!!)
        }
    }

    private fun finalizaBuscaCronograma(resposta: RespostaWebClient<List<Cronograma>>): LiveData<List<Cronograma>> {
        // A failed or empty response yields an empty list instead of null, so observers always
        // receive a list.
        val listModal = resposta.dados ?: emptyList()

        if (resposta.status != RespostaWebClient.Status.SUCCESS) {
            erro.value = resposta.status
        }

        val task = MutableLiveData<List<Cronograma>>()
        return task.apply { value = listModal }
    }

    private fun terminaPostergar(resposta: RespostaWebClient<ResponseBody>): LiveData<Boolean> {
        if (resposta.status != RespostaWebClient.Status.SUCCESS) {
            postergarError.value = resposta.status
        }
        val task = MutableLiveData<Boolean>()
        return task.apply { value = resposta.status == RespostaWebClient.Status.SUCCESS }
    }

    private fun terminaPermissao(resposta: RespostaWebClient<ResponseBody>):LiveData<Boolean>{
        val task = MutableLiveData<Boolean>()
        return task.apply { value = resposta.status == RespostaWebClient.Status.SUCCESS }
    }
}
