/*
 * Reads chat messages and sends or looks up files within a conversation. The Retrofit ChatService
 * is supplied through the constructor rather than built here. Message listing and file upload are
 * suspend calls wrapped in safeApiCall. The file search instead hands its call and a new
 * MutableLiveData to executaRequisicao and returns that holder as read-only LiveData.
 */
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
     * Computed on every access, so each request uses whichever system is currently stored in
     * preferences.
     */
    private val systemId: Int
        get() = preferencesRepository.sistema.id


    suspend fun getMessages(
        conversationId: String,
        initialOffset: Int,
        finalOffset: Int
    ): RespostaWebClient2<Mensagens> {
        // initialOffset is sent as the offset and finalOffset as the limit.
        return safeApiCall {
            service.getMessages(
                systemId = systemId,
                conversationId = conversationId,
                initialOffset = initialOffset,
                finalOffset = finalOffset
            )
        }
    }

    suspend fun sendFile(
        conversationId: String,
        extras: Extras
    ): RespostaWebClient2<ResponseBody> {
        return safeApiCall{
            // A missing base64 payload is sent as an empty string, while name, mime type and
            // location are passed unchanged.
            service.sendFile(
                idConversa = conversationId,
                base64 = extras.base64 ?: "",
                nome = extras.nome_arquivo,
                mime = extras.mime_arquivo,
                local = extras.local
            )
        }
    }

    fun searchFile(
        conversationId: String,
        extras: Extras
    ): LiveData<RespostaWebClient<String>> {

        val data = MutableLiveData<RespostaWebClient<String>>()

        executaRequisicao(
            service.procuraArquivo(
                idConversa = conversationId,
                nome = extras.nome_arquivo,
                local = extras.local
            ), data
        )

        // Exposed as LiveData so callers can observe the result but cannot post values into it.
        return data
    }

}
