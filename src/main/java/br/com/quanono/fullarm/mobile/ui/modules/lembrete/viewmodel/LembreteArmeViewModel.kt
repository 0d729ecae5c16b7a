/*
 * Backs the reminder list screen. lembretes exposes the repository's reminder LiveData. Each
 * action (refresh, delete, update, postpone, cancel) goes straight to the repository, and every
 * action except refresh returns the repository's LiveData<Boolean>. It subscribes to the
 * repository's error LiveData on creation and unsubscribes in onCleared.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import br.com.quanono.fullarm.mobile.repository.LembreteArmeRepository

class LembreteArmeViewModel(
    private val repository: LembreteArmeRepository,
    private val tratador: TratadorDeErros
) : ViewModel() {

    /**
     * Null statuses are skipped. A non-null status goes to the handler first, and then limpaErro
     * is called on the repository.
     */
    private val observadorDeErro = Observer<RespostaWebClient.Status?> {
            it?.let {
                tratador.trata(it)
                repository.limpaErro()
            }
    }

    init {
        repository.lembretesError.observeForever(observadorDeErro)
    }

    override fun onCleared() {
        repository.lembretesError.removeObserver(observadorDeErro)
        super.onCleared()
    }

    /**
     * This is assigned once at construction, so every observer of this ViewModel shares the one
     * LiveData the repository exposed at that moment.
     */
    val lembretes: LiveData<List<LembreteArme>> = repository.lembretesDeArme

    fun atualizaLembretesDeArme() {
        repository.atualizarLembretesArme()
    }

    fun deletaLembretesDeArme(id: Int): LiveData<Boolean> {
        return repository.deletarLembretesArme(id)
    }

    fun alteraLembretesDeArme(lembreteArme: LembreteArme): LiveData<Boolean> {
        return repository.alteraLembrete(lembreteArme)
    }

    fun adiarLembrete(idAgendamento: Int, horas: Int, minutos: Int): LiveData<Boolean> {
        return repository.adiarLembretesArme(idAgendamento, horas, minutos)
    }

    fun cancelarLembrete(idAgendamento: Int): LiveData<Boolean> {
        return repository.cancelarSoneca(idAgendamento)
    }

}
