package br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.quanono.fullarm.mobile.api.retrofit.client.CameraWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao
import java.util.Calendar
import java.util.Date

/**
 * Recordings screen of one camera: the days the recorder holds ([inicioIntervalo]..[fimIntervalo]),
 * the date and hour picked by the user ([data]) and the recorded minutes of that hour
 * ([gravacoes]). The days are asked by the camera's id on the recorder (id_gravacao), the minutes
 * by the camera's id.
 */
class GravacoesViewModel(
    private val camera: Camera,
    private val webClient: CameraWebClient,
    private val tratador: TratadorDeErros
) : ViewModel() {

    private val mData = MutableLiveData<Calendar>(Calendar.getInstance())
    val data: LiveData<Calendar> = mData

    private val mGravacoes = MutableLiveData<List<Gravacao>>()
    val gravacoes: LiveData<List<Gravacao>> = mGravacoes

    /**
     * First and last day with recordings; null until the interval has been fetched, and then the
     * date picker allows any day.
     */
    var inicioIntervalo: Calendar? = null
        private set
    var fimIntervalo: Calendar? = null
        private set

    /**
     * Fetches the interval of days with recordings and then the recordings of the selected hour,
     * moving the selection into the interval when it falls outside it.
     */
    fun getIntervaloGravacao() {
        webClient.getRecordingInterval(camera.id_gravacao).observeForever { resposta ->
            if (tratador.trata(resposta.status)) {
                resposta.dados?.let { intervalo ->
                    inicioIntervalo = intervalo.inicio?.toDate()?.paraCalendar()
                    fimIntervalo = intervalo.fim?.toDate()?.paraCalendar()
                }
                ajustaDataAoIntervalo()
            }
            getGravacoes()
        }
    }

    /**
     * Fetches the recorded minutes of the selected date and hour. A failure gives an empty list, so
     * the screen shows that there is nothing to play.
     */
    fun getGravacoes() {
        val data = mData.value ?: return
        webClient.searchRecordings(camera.id, data.time.converteParaString()).observeForever { resposta ->
            mGravacoes.value = if (tratador.trata(resposta.status)) {
                resposta.dados ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * Changes only the given fields of the selected date, e.g. the day from the date picker, the
     * hour and minute from the time picker, or the minute of the recording being played.
     */
    fun atualizaData(
        ano: Int? = null,
        mes: Int? = null,
        dia: Int? = null,
        hora: Int? = null,
        minuto: Int? = null
    ) {
        val novaData = (mData.value ?: Calendar.getInstance()).clone() as Calendar
        ano?.let { novaData.set(Calendar.YEAR, it) }
        mes?.let { novaData.set(Calendar.MONTH, it) }
        dia?.let { novaData.set(Calendar.DAY_OF_MONTH, it) }
        hora?.let { novaData.set(Calendar.HOUR_OF_DAY, it) }
        minuto?.let { novaData.set(Calendar.MINUTE, it) }
        mData.value = novaData
    }

    private fun ajustaDataAoIntervalo() {
        val data = mData.value ?: return
        val fim = fimIntervalo
        val inicio = inicioIntervalo
        // Only the day moves; the hour picked stays.
        val limite = when {
            fim != null && data.after(fim) -> fim
            inicio != null && data.before(inicio) -> inicio
            else -> return
        }
        atualizaData(limite.get(Calendar.YEAR), limite.get(Calendar.MONTH), limite.get(Calendar.DAY_OF_MONTH))
    }

    private fun Date.paraCalendar(): Calendar = Calendar.getInstance().also { it.time = this }
}
