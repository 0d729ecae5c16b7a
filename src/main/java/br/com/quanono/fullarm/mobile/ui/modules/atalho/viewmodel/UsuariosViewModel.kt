/*
 * Holds the state a user-list screen observes. getUsuarios runs the repository query in
 * viewModelScope, sets isLoading around it, and publishes the data to usuarios and any error to
 * error. Separately, the repository's erro stream is watched from construction until onCleared,
 * and each non-null status it carries goes to the error handler.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.repository.UsuarioRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UsuariosViewModel(
        private val repository: UsuarioRepository,
        private val tratador: TratadorDeErros): ViewModel() {

    private val mError = MutableLiveData<ErrorState>()
    val error: LiveData<ErrorState> = mError

    /**
     * Null emissions are skipped. After a status is handled, limpaErro is called on the
     * repository.
     */
    private val observadorDeErro = Observer<RespostaWebClient.Status?> { entity ->
            if (entity != null) {
                tratador.trata(entity)
                repository.limpaErro()
            }
    }

    init{
        // observeForever has no lifecycle owner, so this registration stays active until it is
        // removed in onCleared.
        repository.erro.observeForever(observadorDeErro)
    }

    override fun onCleared() {
        // Without this removal, the repository's LiveData would keep a reference to this observer
        // and, through it, to the cleared ViewModel.
        repository.erro.removeObserver(observadorDeErro)
        super.onCleared()
    }

    /**
     * Expose the LiveData Usuarios query so the UI can observe it.
     */
    private val _usuarios = MutableLiveData<List<Usuario>>()
    val usuarios: LiveData<List<Usuario>> = _usuarios
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getUsuarios(): Job = viewModelScope.launch {
        _isLoading.value = true
        val result =
        repository.consultaTodosUsuarios()
        _isLoading.value = false
        // A null data leaves the previous list in place. The error is posted on its own, so one
        // result can set both.
        result.data?.let { _usuarios.value = it}
        result.error?.let { mError.postValue(it) }
    }

    fun getSistemas(): LiveData<List<Sistema>> = repository.consultaSistemas()
}
