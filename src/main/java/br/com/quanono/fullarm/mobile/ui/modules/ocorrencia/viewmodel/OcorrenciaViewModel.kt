/*
 * Holds a date range and loads the occurrences that fall in it, publishing them through one
 * LiveData. buscarOcorrencias formats both dates as strings and runs the request on the IO
 * dispatcher. The response status goes to the error handler, and the received list is posted only
 * when the handler returns true; every other outcome posts an empty list. setInicio and setFim
 * change only the calendar date of the range.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.api.retrofit.client.OccurrenceWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.convertToLegacyStatus
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OcorrenciaViewModel(private val occurrenceWebClient: OccurrenceWebClient, private val tratadorDeErros: TratadorDeErros) : ViewModel() {

    /**
     * Created on first access, and setInicio changes this same Calendar in place, so later fetches
     * use the new day.
     */
    val dataInicio by lazy {
        Calendar.getInstance().toBeginningOfDay()
    }

    val dataFim by lazy {
        Calendar.getInstance().toEndOfDay()
    }

    /**
     * Every buscarOcorrencias call returns this same instance, so observers see each fetch's
     * result as it is posted.
     */
    val ocorrencias = MutableLiveData<List<Ocorrencia>>()

    fun buscarOcorrencias(): LiveData<List<Ocorrencia>> {

        // coroutine ocorre na main thread
        viewModelScope.launch {

            // Obtém as datas como strings para o server
            val dInicio = dataInicio.time.converteParaString()
            val dFim = dataFim.time.converteParaString()

            // A busca roda em IO; o LiveData é atualizado via postValue
            withContext(Dispatchers.IO) { atualizaOcorrencias(dInicio, dFim) }
        }

        return ocorrencias
    }

    private suspend fun atualizaOcorrencias(dataInicio: String, dataFim: String) {

        val resultAsync = occurrenceWebClient.getOccurrences(dataInicio, dataFim)
        val resposta = resultAsync

        // A null status, or a conversion that yields null, leaves okLogado null and takes the
        // empty-list branch.
        val okLogado = resposta.status?.convertToLegacyStatus()?.let { tratadorDeErros.trata(it) }

        if (okLogado == true) {

            val listaDeOcorrencias = resposta.data

            if (listaDeOcorrencias != null) {
                ocorrencias.postValue(listaDeOcorrencias)
            } else {
                ocorrencias.postValue(emptyList())
            }

        } else {
            ocorrencias.postValue(emptyList())
        }
    }

    fun setInicio(calendar: Calendar) {
        // Calendar.set(year, month, day) leaves the hour, minute, second and millisecond as they
        // were, so the start keeps the time of day set when it was created.
        dataInicio.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setFim(calendar: Calendar) {
        // Only the date changes here, so the end keeps the time of day set when it was created.
        dataFim.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
    }


}
