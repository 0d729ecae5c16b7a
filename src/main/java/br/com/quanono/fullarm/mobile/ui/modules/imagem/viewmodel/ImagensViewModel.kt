/*
 * Keeps a date range, fetches the images in that range and deletes images by id through
 * ImageWebClient. Each call observes the client's LiveData with observeForever and turns the
 * response status into a value the UI can observe: the list in imagens, or one Boolean per
 * deletion. The range starts as today. setInicio, setFim and resetaDatas only change the stored
 * dates, so buscaImagens must be called again to refetch.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.ImageWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse

import java.util.Calendar

class ImagensViewModel(private val webClient: ImageWebClient, internal val tratador: TratadorDeErros) : ViewModel() {

    /**
     * Created on first access. Because setInicio and setFim change only the date fields, the time
     * of day set here is kept.
     */
    val dataInicio: Calendar by lazy { Calendar.getInstance().toBeginningOfDay() }
    val dataFim: Calendar by lazy { Calendar.getInstance().toEndOfDay() }

    val imagens: MutableLiveData<List<ImagemResponse>> = MutableLiveData()

    fun buscaImagens() {
        atualizaImagens(dataInicio.time.converteParaString(), dataFim.time.converteParaString())
    }

    /**
     * Each call returns a new LiveData that becomes true only on SUCCESS and false for any other
     * status. Statuses other than SUCCESS, BAD and UNDETERMINED are also passed to tratador.
     */
    fun excluirImagem(id: Int): LiveData<Boolean> {
        val resultado = MutableLiveData<Boolean>()
        val resultadoLiveData = webClient.deleteImage(id)

        resultadoLiveData.observeForever {
            when (it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    resultado.value = true
                }
                RespostaWebClient.Status.BAD -> {
                    resultado.value = false
                }
                RespostaWebClient.Status.UNDETERMINED -> {
                    resultado.value = false
                }
                else -> {
                    resultado.value = false
                    tratador.trata(it.status)
                }
            }
        }

        return resultado
    }

    private fun atualizaImagens(inicio: String, fim: String) {
        val resultadoLiveData = webClient.getImages(inicio, fim)

        // Here UNDETERMINED falls into the else branch, so, unlike in excluirImagem, it is
        // reported to tratador as well as clearing the list.
        resultadoLiveData.observeForever {
            when (it.status) {
                RespostaWebClient.Status.SUCCESS -> {
                    imagens.value = it.dados
                }
                RespostaWebClient.Status.BAD -> {
                    imagens.value = emptyList()
                }
                else -> {
                    imagens.value = emptyList()
                    tratador.trata(it.status)
                }
            }
        }
    }

    fun setInicio(calendar: Calendar) {
        // The argument's time fields are ignored: a calendar at 14:30 on the 15th moves dataInicio
        // to the 15th and keeps its existing time.
        dataInicio.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setFim(calendar: Calendar) {
        dataFim.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun resetaDatas() {
        setInicio(Calendar.getInstance().toBeginningOfDay())
        setFim(Calendar.getInstance().toEndOfDay())
    }
}
