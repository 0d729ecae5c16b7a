package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.service.ChatService
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagens

import okhttp3.ResponseBody

class ChatWebClient(
    private val preferencesRepository: PreferencesRepository,
    private val service: ChatService
) : NewBaseClient(), WebClient {

    /**
     * Read from preferences on each access rather than cached, so every request uses the current
     * system.
     */
    private val systemId: Int
        get() = preferencesRepository.sistema.id


    suspend fun getMessages(
        conversationId: String,
        initialOffset: Int,
        finalOffset: Int
    ): RespostaWebClient2<Mensagens> {
        // initialOffset is sent as lastGot and finalOffset as nMsgs.
        return safeApiCall {
            service.getMessages(
                regid = systemId,
                channel = conversationId,
                lastGot = initialOffset,
                nMsgs = finalOffset
            )
        }
    }

    suspend fun sendFile(
        conversationId: String,
        extras: Extras
    ): RespostaWebClient2<ResponseBody> {
        return safeApiCall{
            // A null base64 content is sent as an empty string rather than left out.
            service.sendFile(
                channel = conversationId,
                arquivo = extras.base64 ?: "",
                nome_arquivo = extras.nome_arquivo,
                mime_arquivo = extras.mime_arquivo,
                local = extras.local
            )
        }
    }

    fun searchFile(
        conversationId: String,
        extras: Extras
    ): LiveData<RespostaWebClient<String>> {

        // Filled by executaRequisicao; callers only see it as read-only LiveData.
        val data = MutableLiveData<RespostaWebClient<String>>()

        executaRequisicao(
            service.procuraArquivo(
                channel = conversationId,
                nome_arquivo = extras.nome_arquivo,
                local = extras.local
            ), data
        )

        return data
    }

}
