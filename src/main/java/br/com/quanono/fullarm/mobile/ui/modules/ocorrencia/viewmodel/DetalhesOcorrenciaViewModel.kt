/*
 * Loads the details of one occurrence from the web client and publishes the response through three
 * LiveData fields: the list of detail entries, the conversations and the refreshed occurrence.
 * buscarDetalhesDaOcorrencia sends the current filtro with each request. The fields are updated
 * only when the error handler accepts the response status. The private helpers turn missing data
 * into an empty list or null.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.retrofit.client.OccurrenceDetailWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.DetalhesOcorrenciaAndMensagens
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesConversasOcorrencia
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.DetalhesOcorrencia
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia

class DetalhesOcorrenciaViewModel(
    private val occurrenceDetailWebClient: OccurrenceDetailWebClient,
    private val tratadorDeErros: TratadorDeErros
) : ViewModel() {
    val detalhesDaOcorrencia = MutableLiveData<List<DetalhesOcorrencia>>()
    val conversasDaOcorrencia = MutableLiveData<DetalhesConversasOcorrencia>()
    val ocorrencia = MutableLiveData<Ocorrencia>()
    /**
     * Read at each request, so a change applies only to later calls to buscarDetalhesDaOcorrencia.
     */
    var filtro = 1

    fun buscarDetalhesDaOcorrencia(ocorrencia: Ocorrencia) {
        occurrenceDetailWebClient.getOccurrenceDetail(ocorrencia, filtro).observeForever {
            if (tratadorDeErros.trata(it.status)) {
                // The three values are set in this order, so observers of the detail list run
                // before those of the conversations and the occurrence.
                detalhesDaOcorrencia.value = pegaListaDetalhesOcorrencia(it)
                conversasDaOcorrencia.value = pegaConversasDaOcorrencia(it)
                this.ocorrencia.value = atualizaOcorrencia(it)
            }
        }
    }

    private fun atualizaOcorrencia(respostaDoServidor: RespostaWebClient<DetalhesOcorrenciaAndMensagens>?): Ocorrencia? {
        return respostaDoServidor?.dados?.ocorrencia
    }

    private fun pegaListaDetalhesOcorrencia(respostaDoServidor: RespostaWebClient<DetalhesOcorrenciaAndMensagens>): List<DetalhesOcorrencia> {
        return respostaDoServidor.dados?.detalhesOcorrencia ?: listOf()
    }

    private fun pegaConversasDaOcorrencia(respostaDoServidor: RespostaWebClient<DetalhesOcorrenciaAndMensagens>): DetalhesConversasOcorrencia? {
        return respostaDoServidor.dados?.detalhesConversasOcorrencia
    }

}
