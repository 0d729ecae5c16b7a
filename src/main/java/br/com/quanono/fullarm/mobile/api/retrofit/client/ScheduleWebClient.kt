/*
 * Exposes schedule requests as LiveData. Each method gets a call from ScheduleService, passes it
 * with a new MediatorLiveData to executaRequisicao from WebClient, and returns that same holder
 * for the caller to observe. The service is built lazily from the authenticated Retrofit client
 * resolved through Koin. The system id comes from PreferencesRepository at the time of each call.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.ScheduleService
import br.com.quanono.fullarm.mobile.modelo.Cronograma
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ScheduleWebClient(
    private val preferencesRepository: PreferencesRepository
) : WebClient, KoinComponent {
    /**
     * Created on first use rather than at construction. The Koin scope is this object's own when
     * it is a KoinScopeComponent and the root scope otherwise.
     */
    private val service: ScheduleService by lazy {
        val scope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope

        return@lazy scope.get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(ScheduleService::class.java)
    }

    fun getSystemSchedule(dia: Int): MutableLiveData<RespostaWebClient<List<Cronograma>>> {
        val data = MediatorLiveData<RespostaWebClient<List<Cronograma>>>()
        val call = service.getSystemSchedule(preferencesRepository.sistema.id, dia)
        executaRequisicao(call, data)
        return data
    }

    fun checkPostponePermission(): MutableLiveData<RespostaWebClient<ResponseBody>> {
        val data = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        val call = service.checkPostponePermission(preferencesRepository.sistema.id)
        executaRequisicao(call, data)
        return data
    }

    /**
     * date is passed unchanged as postergarPara and type as tipo, so their format is whatever the
     * service expects.
     */
    fun postponeScheduleDate(id: Int, date: String, type: Int): MutableLiveData<RespostaWebClient<ResponseBody>> {
        val data = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        val call = service.postergarCronograma(
            idSistema = preferencesRepository.sistema.id,
            idCronograma = id,
            postergarPara = date,
            tipo = type
        )
        executaRequisicao(call, data)
        return data
    }
}
