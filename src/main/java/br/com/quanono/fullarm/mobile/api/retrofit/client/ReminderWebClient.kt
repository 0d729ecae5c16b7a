/*
 * Wraps the reminder endpoints of ReminderService as LiveData: each public method creates a
 * MediatorLiveData, passes it with the matching Retrofit call to executaRequisicao, and returns it
 * for callers to observe the RespostaWebClient result. System and user ids are read from
 * PreferencesRepository at call time.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Soneca
import br.com.quanono.fullarm.mobile.api.retrofit.service.ReminderService
import br.com.quanono.fullarm.mobile.modelo.lembrete.Agendamento
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ReminderWebClient(private val preferences: PreferencesRepository) : WebClient, KoinComponent {

    /**
     * Built on first use, not at construction, from the Koin-supplied RetrofitClient with the Auth
     * client type; the default lazy creates it only once.
     */
    private val service: ReminderService by lazy {
        get<RetrofitClient>()
            .getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
            .create(ReminderService::class.java)
    }

    /**
     * Both ids are read from preferences on every call, so a session change affects the next
     * fetch.
     */
    fun getReminders() : LiveData<RespostaWebClient<Agendamento>> {
        val liveData = MediatorLiveData<RespostaWebClient<Agendamento>>()
        executaRequisicao(
            service.getArmReminders(preferences.sistema.id,preferences.usuario.id),
            liveData
        )
        return liveData
    }

    fun saveReminder(armReminder: LembreteArme) : LiveData<RespostaWebClient<ResponseBody>> {
        // Overwrites the caller's object with the session user's id before sending, whatever
        // id_usuario held before.
        armReminder.id_usuario = preferences.usuario.id
        val liveData = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.saveArmReminder(armReminder),
            liveData
        )
        return liveData
    }

    /**
     * armReminder.id becomes the path id and the whole object the body; unlike saveReminder,
     * id_usuario is not reset here.
     */
    fun updateReminder(armReminder: LembreteArme) : LiveData<RespostaWebClient<ResponseBody>> {
        val liveData = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.updateArmReminder(armReminder.id, armReminder),
            liveData
        )
        return liveData
    }

    /**
     * Only the id is sent; no reminder object is needed.
     */
    fun deleteReminder(id:Int) : LiveData<RespostaWebClient<ResponseBody>> {
        val liveData = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.deleteArmReminder(id),
            liveData
        )
        return liveData
    }

    fun postponeReminder(idReminder:Int,doze:Soneca): LiveData<RespostaWebClient<ResponseBody>>{
        val liveData = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.postponeArmReminder(idReminder,doze),
            liveData
        )
        return liveData
    }

    fun cancelReminderDoze(reminderId:Int) : LiveData<RespostaWebClient<ResponseBody>> {
        val liveData = MediatorLiveData<RespostaWebClient<ResponseBody>>()
        executaRequisicao(
            service.cancelArmReminderDoze(reminderId),
            liveData
        )
        return liveData
    }


}
