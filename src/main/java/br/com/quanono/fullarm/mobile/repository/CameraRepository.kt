/*
 * Fetches camera lists and D-Guard snapshots from CameraWebClient. The suspend list calls return
 * ResourceNew with either data or errorUtil's error state. The shortcut lookup maps web LiveData
 * through getCamerasHls, which reports failures to erro and tags thumb URLs. updateDguardImageBmp
 * reads token and link, so both must be assigned first or a lateinit access exception is thrown.
 */
package br.com.quanono.fullarm.mobile.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.CameraWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status.SUCCESS
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.resource.ResourceNew

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR

class CameraRepository(
    private val webClient: CameraWebClient,
    private val errorUtil: RequestErrorUtil
) {

    /**
     * Inserted unchanged after "Basic " in the Authorization value.
     */
    lateinit var token : String
    lateinit var link: String
    val erro = MutableLiveData<Status>()
    /**
     * Receives the decoded snapshot, or null when decoding fails.
     */
    val dGuardBitmap = MutableLiveData<Bitmap>()

    suspend fun getCameras(): ResourceNew<List<Camera>> {
        val responseCam = webClient.getCameras()
        return if (responseCam.status == RespostaWebClient2.Status.SUCCESS)
            ResourceNew(data = responseCam.data)
        else
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(responseCam))
    }

    suspend fun getDguardCameras(): ResourceNew<List<CameraDguard>> {
        val responseCam = webClient.getDguardCameras()
        return if (responseCam.status == RespostaWebClient2.Status.SUCCESS)
            ResourceNew(data = responseCam.data)
        else
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(responseCam))
    }

    fun consultarCamerasParaVinculoAtalho(): LiveData<List<Camera>> {
        return webClient.getLinkedCamerasShortcut()
            .switchMap { resposta -> getCamerasHls(resposta) }
    }

    suspend fun updateDguardImageBmp() {
        val auth = "Basic $token"
        val response = webClient.getNewDguardImage(link, auth)
        try {
            // A missing body or an undecodable stream gives a null image, which is posted as is.
            val image = BitmapFactory.decodeStream(response.data?.byteStream())
            dGuardBitmap.postValue(image)

        }catch (e:Exception){
            dGuardBitmap.postValue(null)
        }
    }

    private fun getCamerasHls(
        resposta: RespostaWebClient<List<Camera>>
    ): LiveData<List<Camera>> {

        reportaErro(resposta.status)

        // A null payload becomes an empty list, so observers still get a value after an error.
        val imagens = resposta.dados ?: listOf()
        // Mutates the Camera objects in place before they are posted.
        populaThumbs(imagens)

        val sucesso = MutableLiveData<List<Camera>>()

        sucesso.postValue(imagens)

        return sucesso
    }

    // Appends an hourly changing suffix to each thumb URL so cached images get refreshed
    private fun populaThumbs(imagens: List<Camera>) {
        // MONTH is zero-based and no field is padded, so the 5th of January at hour 9 gives the
        // year followed by "059".
        Calendar.getInstance().let {
            val ano = it.get(YEAR)
            val mes = it.get(MONTH)
            val dia = it.get(DAY_OF_MONTH)
            val hora = it.get(HOUR_OF_DAY)
            val time = "$ano$mes$dia$hora"
            imagens.forEach { camera ->
                camera.thumb = "${camera.thumb}?${time}"
            }
        }
    }

    private fun reportaErro(resposta: Status) {
        if (resposta != SUCCESS) {
            // Uses value, so this must run on the main thread.
            erro.value = resposta
        }
    }

    fun limpaErro() {
        // postValue lets this be called from any thread.
        erro.postValue(null)
    }

}
