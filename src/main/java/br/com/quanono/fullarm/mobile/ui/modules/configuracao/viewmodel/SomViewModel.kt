/*
 * Loads and changes notification sounds through NotificationWebClient, turning each request's
 * RespostaWebClient LiveData into a new MediatorLiveData<Som> for each call. getTodosSons uses the
 * SUCCESS/BAD/other mapping, while alteraSom lets TratadorDeErros.trata decide the outcome for
 * every status.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.NotificationWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.configuracao.Som

class SomViewModel(
    private val webClient: NotificationWebClient,
    private val tratadorDeErros: TratadorDeErros
    ) : ViewModel() {

    fun getTodosSons(): MediatorLiveData<Som> {
        val resultado = MediatorLiveData<Som>()
        val resposta = webClient.getNotificationSounds()
        resposta.observeForever {
            when(it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    it.dados?.let { temporarios -> resultado.value = temporarios }
                }

                // BAD emits null without calling the error handler.
                RespostaWebClient.Status.BAD -> {
                    resultado.value = null
                }

                else -> {
                    resultado.value = null
                    tratadorDeErros.trata(it.status)
                }
            }
        }

        return resultado
    }

    fun alteraSom(tipo: String, som: String): MediatorLiveData<Som> {
        val resultado = MediatorLiveData<Som>()
        val resposta = webClient.updateNotificationSound(tipo, som)
        resposta.observeForever {
            // trata runs on every emission, including successes, and its Boolean gates the
            // payload: true with null dados emits nothing, and false emits null.
            if (tratadorDeErros.trata(it.status))
                it.dados?.let { temporarios -> resultado.value = temporarios }
            else
                resultado.value = null
        }

        return resultado
    }
}
