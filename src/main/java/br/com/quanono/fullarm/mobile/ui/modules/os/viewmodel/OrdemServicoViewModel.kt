/*
 * Loads the registered problems from the web client into a LiveData list with a prompt entry at
 * the front, and sends a chosen problem with a description. Each call observes the client's
 * LiveData forever and removes the observer after the first emission, so only one response is
 * handled per call. solicitaServico reads problemas.value by position, so it depends on
 * consultaProblemasDisponiveis having filled the list first. Statuses other than SUCCESS and BAD
 * clear the result and are passed to tratador.
 */
package br.com.quanono.fullarm.mobile.ui.modules.os.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.client.OrderServiceWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Problema
import okhttp3.ResponseBody

class OrdemServicoViewModel(
    private val tratador: TratadorDeErros,
    private val client: OrderServiceWebClient
) : ViewModel() {

    val problemas: MediatorLiveData<List<Problema>> = MediatorLiveData()

    fun consultaProblemasDisponiveis(context: Context) {
        val request: MutableLiveData<RespostaWebClient<List<Problema>>> = client.getAllRegisteredProblems()
        request.observeForever(object : Observer<RespostaWebClient<List<Problema>>> {
            override fun onChanged(resposta: RespostaWebClient<List<Problema>>) {
                when (resposta.status) {
                    RespostaWebClient.Status.SUCCESS -> {
                        val dados = resposta.dados
                        // A null or empty response posts null, not an empty list, so observers of
                        // problemas must handle null.
                        if (dados?.isNotEmpty() == true) {
                            novaLista(context, dados.toMutableList())
                        }
                        else problemas.postValue(null)
                    }

                    RespostaWebClient.Status.BAD -> problemas.postValue(null)

                    else -> {
                        problemas.postValue(null)
                        tratador.trata(resposta.status)
                    }
                }
                // Removing the observer here means later emissions of this request are ignored and
                // the observer is not kept alive.
                request.removeObserver(this)
            }
        })
    }

    fun solicitaServico(
        posicao: Int,
        descricao: String
    ): MediatorLiveData<RespostaWebClient<ResponseBody>?> {
        val resultado = MediatorLiveData<RespostaWebClient<ResponseBody>?>()
        // Positions count the prompt entry at index 0, so position 0 selects the prompt item; an
        // index past the end or a list not yet loaded falls back to a blank Problema.
        val problema = problemas.value?.getOrNull(posicao) ?: Problema()
        val request = client.sendProblem(problema, descricao)
        request.observeForever(object : Observer<RespostaWebClient<ResponseBody>> {
            override fun onChanged(resposta: RespostaWebClient<ResponseBody>) {
                when (resposta.status) {
                    // SUCCESS and BAD both pass the full response through, so the caller tells
                    // them apart by status; only other statuses yield null.
                    RespostaWebClient.Status.SUCCESS -> resultado.value = resposta
                    RespostaWebClient.Status.BAD -> resultado.value = resposta
                    else -> {
                        resultado.value = null
                        tratador.trata(resposta.status)
                    }
                }
                request.removeObserver(this)
            }
        })
        return resultado
    }

    private fun novaLista(context: Context, problemas: MutableList<Problema>) {
        val problema = Problema().also {
            it.setDescricao(context.getString(R.string.selecione_problema))
        }
        // Prepending the prompt shifts every server item by one, so three fetched problems become
        // four entries.
        problemas.add(0, problema)
        // Unlike the other branches, this sets the value directly instead of posting it.
        this.problemas.value = problemas
    }
}
