/*
 * Turns reminder and panel web-client calls into LiveData for the UI. Each write operation (save,
 * update, delete, postpone, cancel doze) maps its response through retornoPadrao into a single
 * true/false result. Any non-success status is also pushed to lembretesError, which callers clear
 * with limpaErro. The reminder list is held in lembretesDeArme and refilled by
 * atualizarLembretesArme.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import br.com.quanono.fullarm.mobile.api.retrofit.client.PanelWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.ReminderWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Soneca
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.lembrete.Agendamento
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme

import okhttp3.ResponseBody

class LembreteArmeRepository(
    private val lembreteWebClient: ReminderWebClient,
    private val pianelWebClient: PanelWebClient
) {
    /**
     * Holds the latest schedule list and is written only by atualizarLembretesArme.
     */
    val lembretesDeArme = MutableLiveData<List<LembreteArme>>()
    /**
     * Set only for non-success statuses, so a later SUCCESS never clears an earlier error;
     * limpaErro resets it to null.
     */
    val lembretesError = MutableLiveData<RespostaWebClient.Status>()

    fun consultaPaineisDoSistema(): LiveData<List<PainelVirtual>> {
        return pianelWebClient.getVirtualPanels().switchMap {
            getPaineis(it!!)
        }
    }

    fun salvaLembrete(lembreteArme: LembreteArme): LiveData<Boolean> {
        return lembreteWebClient.saveReminder(lembreteArme).switchMap {
            retornoPadrao(it)
        }
    }

    fun alteraLembrete(lembreteArme: LembreteArme): LiveData<Boolean> {
        return lembreteWebClient.updateReminder(lembreteArme).switchMap {
            retornoPadrao(it)
        }
    }

    fun deletarLembretesArme(id: Int): LiveData<Boolean> {
        return lembreteWebClient.deleteReminder(id).switchMap {
            retornoPadrao(it)
        }
    }

    fun adiarLembretesArme(idAgendamento: Int, horas: Int, minuto: Int): LiveData<Boolean> {
        val soneca = Soneca(horas, minuto)
        return lembreteWebClient.postponeReminder(idAgendamento, soneca).switchMap {
            retornoPadrao(it)
        }
    }

    fun cancelarSoneca(idAgendamento: Int): LiveData<Boolean> {
        return lembreteWebClient.cancelReminderDoze(idAgendamento).switchMap {
            retornoPadrao(it)
        }
    }

    /**
     * Registers an observer with no lifecycle owner, so it keeps receiving getReminders emissions
     * after this call returns. Each emission overwrites the list, using an empty list when dados
     * is null, and then reports the status.
     */
    fun atualizarLembretesArme() {
        lembreteWebClient.getReminders().observeForever {
            lembretesDeArme.value = it.dados?.agendamentos ?: listOf()
            reportaErro(it.status)
        }
    }

    private fun getPaineis(resposta: RespostaWebClient<List<PainelVirtual>>): LiveData<List<PainelVirtual>> {
        val data = MutableLiveData<List<PainelVirtual>>()
        data.value = resposta.dados ?: listOf()
        return data
    }

    /**
     * Wraps the status in a fresh LiveData that already holds its value, so switchMap emits true
     * only for SUCCESS. For example, an ERROR status yields false and also sets lembretesError.
     */
    private fun retornoPadrao(resposta: RespostaWebClient<ResponseBody>): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        data.value = resposta.status == RespostaWebClient.Status.SUCCESS
        reportaErro(resposta.status)
        return data
    }

    /**
     * Uses setValue, so it must run on the main thread, unlike limpaErro, which posts.
     */
    private fun reportaErro(resposta: RespostaWebClient.Status) {
        if (resposta != RespostaWebClient.Status.SUCCESS) {
            lembretesError.value = resposta
        }
    }

    fun limpaErro() {
        lembretesError.postValue(null)
    }


}
