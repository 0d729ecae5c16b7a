/*
 * Exposes the schedule for one selected weekday. `dia` holds that day, and `cronograma` is derived
 * from it with switchMap, so each new day starts a fresh repository lookup. While the view model
 * lives, repository error statuses are forwarded to the error handler.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Cronograma
import br.com.quanono.fullarm.mobile.repository.CronogramaRepository

import java.util.Calendar

class CronogramaViewModel(private val repository:CronogramaRepository, val tratador :TratadorDeErros) : ViewModel(){
    private val cronograma : LiveData<List<Cronograma>>
    val dia = MutableLiveData<Int>()

    /**
     * This observer is registered with observeForever and has no lifecycle owner, so onCleared
     * must remove it. It assumes the repository never emits a null status.
     */
    private val observadorDeErro = Observer<RespostaWebClient.Status> { t-> tratador.trata(t!!)}

    init {
        repository.erro.observeForever(observadorDeErro)
        // Starts on today's weekday as Calendar numbers it, from 1 (Sunday) to 7 (Saturday), and
        // that number goes unchanged to buscaCronogramaDoDia.
        val d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        dia.value = d
        // switchMap drops the previous day's source when `dia` changes, so only the latest day's
        // list reaches observers. The lookup runs only while `cronograma` has an active observer.
        cronograma = dia.switchMap {
            d -> atualizarCronogramaDoDia(d!!)
        }

    }

    val permissaoPostergar get() = repository.permissaoParaPostergar()
    /**
     * Falls back to 1 if `dia` holds null.
     */
    fun getDiaSelecionado() = dia.value ?: 1

    fun getCronograma() = cronograma

    override fun onCleared() {
        repository.erro.removeObserver(observadorDeErro)
        super.onCleared()
    }

    fun setDia(indicador : Int){
        // Uses setValue, so it must be called on the main thread. The new value makes the
        // switchMap query the repository again.
        dia.value = indicador
    }


    private fun atualizarCronogramaDoDia(int: Int) : LiveData<List<Cronograma>>{
       return repository.buscaCronogramaDoDia(int)
    }



}
