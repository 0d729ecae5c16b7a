/*
 * Loads scenarios and deletes them by id through the repository, in coroutines tied to the view
 * model, and turns each result's error into UI state. The scenario list and the permission flag
 * are published as LiveData, while other load errors are sent once through a channel. Each delete
 * returns its own LiveData carrying one outcome event.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.modelo.Scenario
import br.com.quanono.fullarm.mobile.repository.ScenarioRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class CenarioViewModel(private val repository: ScenarioRepository) : ViewModel() {

    /**
     * Default rendezvous channel: send in updateScenarios suspends until someone receives, so with
     * no collector that coroutine stays parked.
     */
    private val mError = Channel<ErrorState>()
    val error = mError as ReceiveChannel<ErrorState>

    private val mScenarios = MutableLiveData<List<Scenario>>()
    val scenarios = mScenarios as LiveData<List<Scenario>>

    /**
     * Starts false and becomes true only after a load that returns no error.
     */
    private val mHasPermission = MutableLiveData<Boolean>(false)
    val hasPermission = mHasPermission as LiveData<Boolean>

    fun updateScenarios() {
        viewModelScope.launch {
            val rn = repository.getScenarios()
            // Access denied also clears the list; a null error grants permission, and if data is
            // then null the previous list stays in place.
            when {
                rn.error is ErrorState.AccessDeniedErrorState -> {
                    mHasPermission.postValue(false)
                    mScenarios.postValue(listOf())
                }
                rn.error == null -> {
                    mHasPermission.postValue(true)
                    rn.data?.also { mScenarios.postValue(it) }
                }
                else -> {
                    mError.send(rn.error)
                    mScenarios.postValue(listOf())
                }
            }
        }
    }

    /**
     * A fresh LiveData per call, so observers see only this delete's outcome: denial maps to
     * OpNotPermitted, any other error to FailedToDelete.
     */
    fun delete(id: Int): MutableLiveData<Event> {
        val result = MutableLiveData<Event>()
        viewModelScope.launch {
            val rn = repository.deleteScenarioById(id)

            when {
                rn.error == null ->
                    result.postValue(Event.Deleted)
                rn.error is ErrorState.AccessDeniedErrorState ->
                    result.postValue(Event.OpNotPermitted)
                else ->
                    result.postValue(Event.FailedToDelete)
            }
        }

        return result
    }

    sealed class Event {
        object Deleted : Event()
        object OpNotPermitted : Event()
        object FailedToDelete : Event()
    }
}
