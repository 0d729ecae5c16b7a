/*
 * Lists and deletes images for the current system. Each request creates a MutableLiveData, passes
 * it to executaRequisicao together with the Retrofit call, and returns that LiveData to the
 * caller. The service is created lazily from the Koin RetrofitClient with the Auth client type.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.ImageService
import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ImageWebClient(
    private val preferences: PreferencesRepository
): WebClient, KoinComponent {
    val service: ImageService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(ImageService::class.java)
    }

    fun getImages(begin: String, final: String): MutableLiveData<RespostaWebClient<List<ImagemResponse>>> {
        val data = MutableLiveData<RespostaWebClient<List<ImagemResponse>>>()
        // The system id comes from preferences at call time, and begin and final are passed
        // through exactly as given.
        val req = service.getImages(preferences.sistema.id, begin, final)
        executaRequisicao(req, data)
        return data
    }

    fun deleteImage(id: Int): MutableLiveData<RespostaWebClient<Void>> {
        val data = MutableLiveData<RespostaWebClient<Void>>()
        executaRequisicao(service.deleteImage(id), data)
        return data
    }
}
