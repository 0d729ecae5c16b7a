/*
 * Holds a date range, fetches the pre-alarms for it through PreAlarmWebClient, and publishes them
 * through preAlarmes. It also downloads a pre-alarm's video and reports progress and the result
 * through callbacks. Both requests observe the returned LiveData with observeForever, so results
 * arrive regardless of any lifecycle owner.
 */
package br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.retrofit.client.PreAlarmWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import okhttp3.ResponseBody
import java.util.Calendar

class PreAlarmeViewModel(
    private val webClient: PreAlarmWebClient,
    private val tratador: TratadorDeErros
) : ViewModel() {

    /**
     * Created on first access, whether that comes from a query or from setInicio.
     */
    val dataInicio: Calendar by lazy {
        Calendar.getInstance().toBeginningOfDay()
    }

    val dataFim: Calendar by lazy {
        Calendar.getInstance().toEndOfDay()
    }

    private val mPreAlarmes = MutableLiveData<List<PreAlarme>>()
    val preAlarmes: LiveData<List<PreAlarme>> = mPreAlarmes

    /**
     * A successful response with non-null dados is published, and a success with null dados keeps
     * the previous list. When tratador rejects the status, an empty list is published.
     */
    fun consultarPreAlarmes() {
        with(webClient.getPreAlarm(dataInicio.time.converteParaString(), dataFim.time.converteParaString())) {
            observeForever {
                if (tratador.trata(it.status)) {
                    if (it.dados != null) {
                        mPreAlarmes.value = it.dados
                    }
                } else {
                    mPreAlarmes.value = emptyList()
                }
            }
        }
    }

    /**
     * baixando(true) is signalled before the request starts. SUCCESS with data only calls
     * callback, and any other status calls baixando(false).
     */
    fun downloadPreAlarme(
        callback: (ResponseBody) -> Unit,
        preAlarme: PreAlarme,
        baixando: (Boolean) -> Unit
    ) {
        baixando.invoke(true)
        with(webClient.downloadFile(preAlarme.url_video)) {
            observeForever {
                when (it.status) {
                    RespostaWebClient.Status.SUCCESS -> {
                        if (it.dados != null) {
                            callback.invoke(it.dados)
                        }
                    }

                    else -> {
                        baixando.invoke(false)
                    }
                }
            }
        }
    }

    fun setInicio(calendar: Calendar) {
        // Calendar.set(year, month, day) changes only the date and keeps the time fields from
        // toBeginningOfDay, so picking a date at 15:30 copies only that date. setFim does the same
        // with dataFim.
        dataInicio.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setFim(calendar: Calendar) {
        dataFim.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

}
