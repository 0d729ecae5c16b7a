/*
 * Passes schedule-postponement requests to the repository and watches its postponement error
 * channel for as long as the view model lives. Each non-null status is consumed by resetting the
 * channel to null. BAD statuses are dropped silently, and every other status goes to the error
 * handler.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.repository.CronogramaRepository

import java.util.Date

class PostergarViewModel(private val repository: CronogramaRepository, val tratador : TratadorDeErros) : ViewModel(){

    /**
     * Posting null after handling clears the stored status, so an observer registered later does
     * not receive it again. The null emission that follows is skipped by t?.let.
     */
    private val observerErro = Observer<RespostaWebClient.Status?> { t->
            run{
               t?.let {
                   if(t != RespostaWebClient.Status.BAD)
                       tratador.trata(it)
                   repository.postergarError.postValue(null)
               }
            }
    }

    init {
        // observeForever has no lifecycle owner, which is why onCleared removes this observer.
        repository.postergarError.observeForever(observerErro)
    }
    private val postergar :  MutableLiveData<Date> = MutableLiveData()

    /**
     * Each call returns the repository's own LiveData for that request, with the three arguments
     * passed through unchanged.
     */
    fun postergarHorario(idCronograma: Int, horario : String, tipo : Int) : LiveData<Boolean> {
       return repository.postergarCronograma(idCronograma,horario,tipo)
    }

    fun getPostergar() = postergar

    override fun onCleared() {
        repository.postergarError.removeObserver(observerErro)
        super.onCleared()
    }


}
