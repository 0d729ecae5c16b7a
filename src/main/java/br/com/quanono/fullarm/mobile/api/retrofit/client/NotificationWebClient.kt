/*
 * Sends push-notification settings requests for permissions, modules and notification sounds. Each
 * public method builds a Retrofit Call on ConfigService, using the system and user ids read from
 * the session preferences at call time. It passes that Call, with a new MutableLiveData, to
 * executaRequisicao from WebClient and returns the LiveData at once. Callers therefore observe it
 * for the RespostaWebClient result rather than reading a result on return.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.ConfigService
import br.com.quanono.fullarm.mobile.modelo.configuracao.ModulosPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.PermissaoPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.Som
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Call

class NotificationWebClient(private val preferences: PreferencesRepository) : WebClient, KoinComponent {

    /**
     * Created on first use from the Koin RetrofitClient with the Auth client type, so constructing
     * this class builds no Retrofit service.
     */
    private val service: ConfigService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(ConfigService::class.java)
    }

    /**
     * Only delegates to the WebClient default.
     */
    override fun <T> executaRequisicao(call: Call<T>, data: MutableLiveData<RespostaWebClient<T>>) {
        super.executaRequisicao(call, data)
    }

    /**
     * When systemId is null, the session user id takes its place as the second argument. For
     * example, updatePushPermissions(null, p) sends preferences.sistema.id, preferences.usuario.id
     * and the eight flags of p in the order below.
     */
    fun updatePushPermissions(
        systemId: Int?,
        permissions: PermissaoPush
    ): MutableLiveData<RespostaWebClient<ResponseBody>> {
        val data = MutableLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.updatePushPermissions(
                preferences.sistema.id,
                systemId ?: preferences.usuario.id,
                permissions.arme,
                permissions.desarme,
                permissions.alarme,
                permissions.panico_emergencia,
                permissions.problemas_falhas,
                permissions.abertura_fechamento_portao,
                permissions.ronda,
                permissions.outros
            ),
            data
        )
        return data
    }

    /**
     * Uses the same null fallback for systemId as updatePushPermissions.
     */
    fun getPushPermissions(systemId: Int?): MutableLiveData<RespostaWebClient<PermissaoPush>> {
        val data = MutableLiveData<RespostaWebClient<PermissaoPush>>()
        executaRequisicao(
            service.getPushPermissions(
                preferences.sistema.id,
                systemId ?: preferences.usuario.id
            ),
            data
        )
        return data
    }

    /**
     * Takes no id, so it always uses the session user.
     */
    fun getPushModules(): MutableLiveData<RespostaWebClient<ModulosPush>> {
        val data = MutableLiveData<RespostaWebClient<ModulosPush>>()
        executaRequisicao(
            service.getPushModules(
                preferences.sistema.id,
                preferences.usuario.id
            ),
            data
        )
        return data
    }

    /**
     * active is sent unchanged, with the same null fallback for systemId.
     */
    fun updateTotalPushConfig(systemId: Int?, active: Boolean): MutableLiveData<RespostaWebClient<Boolean>> {
        val data = MutableLiveData<RespostaWebClient<Boolean>>()
        executaRequisicao(
            service.receiveAllPushPermissions(
                preferences.sistema.id,
                systemId ?: preferences.usuario.id,
                active
            ),
            data
        )
        return data
    }

    fun getNotificationSounds(): MutableLiveData<RespostaWebClient<Som>> {
        val data = MutableLiveData<RespostaWebClient<Som>>()
        executaRequisicao(
            service.getNotificationSounds(
                preferences.sistema.id,
                preferences.usuario.id
            ),
            data
        )
        return data
    }

    /**
     * type and sound are sent unchanged; the result type is Som, as in getNotificationSounds.
     */
    fun updateNotificationSound(
        type: String,
        sound: String
    ): MutableLiveData<RespostaWebClient<Som>> {
        val data = MutableLiveData<RespostaWebClient<Som>>()
        executaRequisicao(
            service.updateNotificationSound(
                preferences.sistema.id,
                preferences.usuario.id,
                type,
                sound
            ),
            data
        )
        return data
    }
}
