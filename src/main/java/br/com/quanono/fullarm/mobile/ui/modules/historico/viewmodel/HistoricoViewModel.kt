/*
 * Loads the system history for a date range and a filter type from the repository, and exposes the
 * list, a permission flag and errors as LiveData. Callers set the days with setInicio/setFim and
 * set tipoFiltro, then call filtraHistorico, which formats both dates and starts the repository
 * call in viewModelScope. An access-denied result turns the permission flag off and is kept out of
 * the error LiveData. Any other result turns the flag on.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.repository.interfaces.SystemHistoricRepository
import br.com.quanono.fullarm.mobile.resource.ErrorState
import java.util.Calendar
import kotlinx.coroutines.launch

class HistoricoViewModel(private val repository: SystemHistoricRepository) : ViewModel() {
    var tipoFiltro = 0
    /**
     * Created on first access at the start of today. setInicio later changes only year, month and
     * day, so the time set by toBeginningOfDay stays.
     */
    val dataInicio by lazy {
        Calendar.getInstance().toBeginningOfDay()
    }
    val dataFim by lazy {
        Calendar.getInstance().toEndOfDay()
    }
    val historico = MutableLiveData<List<Historico>>()

    /**
     * Stays false until the first response comes in.
     */
    private val mHasPermission = MutableLiveData(false)
    val hasPermission:LiveData<Boolean> = mHasPermission

    private val mError = MutableLiveData<ErrorState>()
    val error:LiveData<ErrorState> = mError

    fun filtraHistorico() {
        atualizaHistorico(
            dataInicio.time.converteParaString(),
            dataFim.time.converteParaString()
        )
    }



    private fun atualizaHistorico(
        dataMin: String? = null,
        dataMax: String? = null,
    ) = viewModelScope.launch {
        // tipoFiltro is read when the coroutine runs, not when filtraHistorico is called.
        val rn = repository.getSystemHistoric(dataMin, dataMax, tipoFiltro)
        if(rn.error !is ErrorState.AccessDeniedErrorState){
            mHasPermission.postValue(true)
        }
        // The list is replaced even when the result also carries an error.
        historico.value = rn.data
        rn.error?.let { error ->
            if(error is ErrorState.AccessDeniedErrorState){
                mHasPermission.postValue(false)
                // Leaving here keeps access-denied out of mError.
                return@launch
            }
            mError.postValue(error)
        }
    }

    /**
     * For example, a picked calendar at 15:30 on some day gives that day at dataInicio's current
     * time, not at 15:30.
     */
    fun setInicio(calendar: Calendar) {
        dataInicio.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    fun setFim(calendar: Calendar) {
        dataFim.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }
}
