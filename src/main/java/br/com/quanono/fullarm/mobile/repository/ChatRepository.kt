/*
 * Wraps the chat web client so callers get outcomes instead of raw responses: suspend calls fetch
 * a range of messages or upload a file, and a file search is relayed through a new LiveData. A
 * failed message fetch becomes a ResourceNew holding the error state the error helper derives from
 * the response, while an upload result collapses to a plain boolean.
 */
package br.com.quanono.fullarm.mobile.repository

import androidx.lifecycle.MutableLiveData

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.ChatWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagens
import br.com.quanono.fullarm.mobile.resource.ResourceNew

class ChatRepository (private val webClient:ChatWebClient, private val errorUtil:RequestErrorUtil){


    suspend fun updateMessages(conversationId:String,  initialRange: Int,finalRange:Int): ResourceNew<Mensagens> {
        val mensagens = webClient.getMessages(conversationId,initialRange, finalRange)
        if (mensagens.status != RespostaWebClient2.Status.SUCCESS) {
            return ResourceNew(
                error = errorUtil.getViewErrorStateByResponse(mensagens)
            )
        }
        return ResourceNew(mensagens.data)
    }

    suspend fun sendFile(conversationId: String,extras: Extras):Boolean{
        val resp = webClient.sendFile(conversationId, extras)
        return when (resp.status) {
            RespostaWebClient2.Status.SUCCESS -> true
            else -> false
        }
    }

    fun searchFile(idConversation:String, extras: Extras): MutableLiveData<String?>{
        val data = MutableLiveData<String?>()
        // Each emission of the client's result posts its dados, which may be null, into the
        // LiveData returned to the caller.
        webClient.searchFile(idConversation,extras).observeForever { resp->
            data.postValue(resp.dados)
        }
        return data
    }

}
