/*
 * Changes the user's language and unlinks the phone from the monitoring system through a
 * ConfigService built lazily from the Auth Retrofit client. Each method creates a MutableLiveData,
 * passes it with the call to executaRequisicao and returns it for observation. Unlike the camera
 * and chat clients, this class does not extend NewBaseClient.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.ConfigService

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConfigWebClient(private val preferences: PreferencesRepository, private val celPreferences: AreaPreferences): WebClient, KoinComponent {

    private val service: ConfigService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(ConfigService::class.java)
    }

    fun changeUserLang(lang: String): MutableLiveData<RespostaWebClient<ResponseBody>>{

        val data = MutableLiveData<RespostaWebClient<ResponseBody>>()

        executaRequisicao(
            service.changeUserLang(lang), data
        )
        return data
    }

    fun unlinkFromMonitorSystem(): MutableLiveData<RespostaWebClient<ResponseBody>> {

        val data = MutableLiveData<RespostaWebClient<ResponseBody>>()

            executaRequisicao(
                service.unlinkFromMonitorSystem(preferences.usuario.id,
                    celPreferences.ddiSalvo, celPreferences.numeroSalvo ?: ""), data
            )
            return data
        }
}
