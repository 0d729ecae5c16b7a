/*
 * Fetches camera lists, D-Guard camera data and images, recordings and recording intervals from
 * the backend, mostly keyed by values read from session preferences. Two Retrofit services are
 * built lazily from the Koin-provided RetrofitClient. One uses the Auth client type for the camera
 * endpoints, and one uses the Dguard type only for image fetches. Suspend methods wrap each call
 * in safeApiCall and return a RespostaWebClient2. The other methods create a MutableLiveData, pass
 * it with the Retrofit call to executaRequisicao and return it so the caller can observe the
 * result.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.IntervaloGravacao
import br.com.quanono.fullarm.mobile.api.retrofit.service.CameraService
import br.com.quanono.fullarm.mobile.api.retrofit.service.DguardService
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CameraWebClient(val preferences: PreferencesRepository) : NewBaseClient(),
    WebClient, KoinComponent {

    /**
     * Resolved on first use, so the Koin lookup and service creation happen only when a camera
     * request is first made.
     */
    private val service: CameraService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(CameraService::class.java)
    }

    /**
     * Kept separate because D-Guard image requests go through the Dguard client type rather than
     * the Auth one.
     */
    private val dGuardService: DguardService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Dguard)
            .create(DguardService::class.java)
    }

    suspend fun getCameras(): RespostaWebClient2<List<Camera>> {
        return safeApiCall {
            // The system id is read from preferences on every call, so a change of the active
            // system applies to the next request.
            service.getAllCameras(preferences.sistema.id)
        }
    }

    suspend fun getDguardCameras(): RespostaWebClient2<List<CameraDguard>> {
        return safeApiCall {
            service.getDguardCameras(preferences.sistema.id)
        }
    }

    suspend fun getNewDguardImage(videoLink: String, token: String): RespostaWebClient2<ResponseBody>{
        return safeApiCall {
            // Both link and token come from the caller; nothing here reads preferences.
            dGuardService.getDguardImage(videoLink, token)
        }
    }

    fun searchRecordings(idCamera: Int, dataRange: String): MutableLiveData<RespostaWebClient<List<Gravacao>>> {
        val data = MutableLiveData<RespostaWebClient<List<Gravacao>>>()

        executaRequisicao(
            service.consultarGravacao(
                idSistema = idCamera,
                hora = dataRange
            ), data
        )

        return data
    }

    fun getRecordingInterval(recordingId: Int): MutableLiveData<RespostaWebClient<IntervaloGravacao>> {

        val data = MutableLiveData<RespostaWebClient<IntervaloGravacao>>()
        // Timezone of the stored system, read fresh on each call and sent with the interval query.
        var tz = preferences.sistema.tz

        executaRequisicao(
            service.consultarItervaloDaGravacao(
                idSistema = recordingId,
                timezone = tz
            ), data
        )
        return data

    }

    fun getLinkedCamerasShortcut(): MutableLiveData<RespostaWebClient<List<Camera>>> {

        val data = MutableLiveData<RespostaWebClient<List<Camera>>>()

        executaRequisicao(
            service.getLinkedCamerasShortcut(
                idSistema = preferences.sistema.id
            ), data
        )
        return data

    }

}
