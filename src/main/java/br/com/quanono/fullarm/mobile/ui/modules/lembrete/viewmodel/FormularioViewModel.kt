/*
 * Backs the reminder form screen. It exposes the repository's virtual panels and passes save and
 * update requests to the repository, returning the LiveData<Boolean> it gives back. While the
 * ViewModel lives, it watches the repository's error LiveData and hands each non-null status to
 * the error handler.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import br.com.quanono.fullarm.mobile.repository.LembreteArmeRepository

class FormularioViewModel(
    private val repository: LembreteArmeRepository,
    private val tratador: TratadorDeErros
) : ViewModel() {

    /**
     * This is a custom getter, so every read calls consultaPaineisDoSistema again instead of
     * holding one LiveData.
     */
    val paineisVirtuais: LiveData<List<PainelVirtual>>
        get() = repository.consultaPaineisDoSistema()

    private val observadorDeErro = Observer<RespostaWebClient.Status?> {
            it?.let {
                tratador.trata(it)
                repository.limpaErro()
            }
    }

    init {
        // observeForever is not tied to any lifecycle, so the removal in onCleared is what stops
        // the repository from keeping this observer after the ViewModel is gone.
        repository.lembretesError.observeForever(observadorDeErro)
    }

    override fun onCleared() {
        repository.lembretesError.removeObserver(observadorDeErro)
        super.onCleared()
    }

    fun salvaLembrete(lembreteArme: LembreteArme): LiveData<Boolean> {
        return repository.salvaLembrete(lembreteArme)
    }

    fun alteraLembrete(lembreteArme: LembreteArme): LiveData<Boolean> {
        return repository.alteraLembrete(lembreteArme)
    }

}
