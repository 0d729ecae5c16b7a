/*
 * Connects the push-notification web client to the UI. Each method starts one request, observes
 * the RespostaWebClient LiveData it returns, and copies the result onto a new MediatorLiveData
 * that it hands to the caller. All four methods map statuses the same way: SUCCESS forwards the
 * payload, BAD emits null quietly, and any other status emits null and passes the status to
 * TratadorDeErros. The optional idSistema is passed straight to the client, so null is allowed.
 * The ViewModel keeps no result state, so every call builds a new LiveData that the caller must
 * observe.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.NotificationWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.configuracao.ModulosPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.PermissaoPush

import okhttp3.ResponseBody

class NotificacaoViewModel(
    private val webClient: NotificationWebClient,
    private val tratadorDeErros: TratadorDeErros
    ) : ViewModel() {

    fun getModulosPush(): MediatorLiveData<ModulosPush> {
        val resultado = MediatorLiveData<ModulosPush>()
        val resposta = webClient.getPushModules()
        resposta.observeForever {
            when(it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    // A SUCCESS whose dados is null sets nothing, so observers get no emission at
                    // all. Callers cannot tell this case apart from a request still in progress.
                    it.dados?.let { resposta -> resultado.value = resposta }
                }

                // BAD emits null without calling tratadorDeErros, so no shared error handling runs
                // and the screen must react to the null itself.
                RespostaWebClient.Status.BAD -> {
                    resultado.value = null
                }

                else -> {
                    // Null is set before trata runs, so observers always receive a failure value
                    // even if the handler only reports the error.
                    resultado.value = null
                    tratadorDeErros.trata(it.status)
                }
            }
        }

        return resultado
    }

    fun getPermissoesPush(idSistema: Int? = null): MediatorLiveData<PermissaoPush> {
        val resultado = MediatorLiveData<PermissaoPush>()
        val resposta = webClient.getPushPermissions(idSistema)
        resposta.observeForever {
            when(it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    it.dados?.let { resposta -> resultado.value = resposta }
                }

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

    /**
     * Sends the whole PermissaoPush with idSistema. A null emission means BAD or another failure
     * status, and a ResponseBody means success with a body.
     */
    fun alteraPermissaoPush(permissoes: PermissaoPush, idSistema: Int? = null): MediatorLiveData<ResponseBody> {
        val resultado = MediatorLiveData<ResponseBody>()
        val resposta = webClient.updatePushPermissions(idSistema, permissoes)
        resposta.observeForever {
            when(it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    it.dados?.let { resposta -> resultado.value = resposta }
                }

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

    fun alteraPermissaoPushTotal(
        ativo: Boolean,
        idSistema: Int? = null
    ): MediatorLiveData<Boolean> {
        val resultado = MediatorLiveData<Boolean>()
        val resposta = webClient.updateTotalPushConfig(idSistema, ativo)
        resposta.observeForever {
            when(it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    it.dados?.let { resposta -> resultado.value = resposta }
                }

                RespostaWebClient.Status.BAD -> {
                    resultado.value = null
                }

                // UNDETERMINED is matched before else, so it emits true and skips tratadorDeErros.
                // For example, a toggle request that ends with status UNDETERMINED is reported to
                // the caller as applied.
                RespostaWebClient.Status.UNDETERMINED -> {
                    //status indeterminado é tratado como sucesso
                    resultado.value = true
                }


                else -> {
                    resultado.value = null
                    tratadorDeErros.trata(it.status)
                }
            }
        }

        return resultado
    }
}
