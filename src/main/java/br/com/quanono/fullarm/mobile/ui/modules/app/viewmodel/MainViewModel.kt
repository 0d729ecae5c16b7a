/*
 * Loads the user's systems into LiveData and passes repository errors on to an error handler. On
 * creation it resets the could-not-renew-auth flag and starts observing repository.erro with no
 * lifecycle owner; onCleared removes that observer. setUpUserSystems fetches the systems, posts
 * errors unchanged and otherwise stores a chosen system in preferences before posting the result.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.repository.MainRepository
import br.com.quanono.fullarm.mobile.resource.ResourceNew
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: MainRepository,
    tratador: TratadorDeErros,
    private val preferences: PreferencesRepository
) : ViewModel() {

    private val userSystems = MutableLiveData<ResourceNew<List<Sistema>>>()

    /**
     * Null statuses are ignored; each non-null one is handled and then the repository error is
     * cleared, so one status is handled only once.
     */
    private val observadorDeErro = Observer<RespostaWebClient.Status?> {
            if (it != null) {
                tratador.trata(it)
                repository.limpaErro()
            }
    }

    init {
        preferences.postCouldNotRenewAuth(false)
        repository.erro.observeForever(observadorDeErro)
    }

    /**
     * observeForever ties the observer to no lifecycle, so without this removal the repository
     * would keep a reference to this view model after it is cleared.
     */
    override fun onCleared() {
        repository.erro.removeObserver(observadorDeErro)
        super.onCleared()
    }

    val modulos = MutableLiveData<Modulos>()

    /**
     * Returns the LiveData at once, and the value is posted later. Each call starts a new fetch
     * into the same LiveData.
     */
    fun setUpUserSystems(): LiveData<ResourceNew<List<Sistema>>> {
        viewModelScope.launch {
            val rn = repository.getUserSystems()
            if (rn.error != null) {
                userSystems.postValue(rn)
                return@launch
            }

            // Keep the saved system if it is still in the list, otherwise save the first one
            val data = rn.data
            if (data != null && data.isNotEmpty()) {
                val sistema = preferences.sistema
                for (sis in data) {
                    if (sis.id == sistema.id) {
                        preferences.salvaSistema(sis)
                        userSystems.postValue(rn)
                        return@launch
                    }
                }
                // Example: the saved id is 7 and the fetched ids are [3, 5], so nothing matches
                // and system 3 is saved. A null or empty list saves nothing.
                preferences.salvaSistema(data[0])
            }

            userSystems.postValue(rn)
        }
        return userSystems
    }

    /**
     * A null id is passed on to the repository as null.
     */
    fun getModulos(id: Int? = null): LiveData<Modulos> = repository.consultarModulosDoSistema(id)

}
