/*
 * Holds a chat screen's message list and typing flag. History is loaded from the repository by
 * updateMessages, and live messages from the MQTT client are appended to it. The client connects
 * when the model is built and is closed in onCleared. Text goes out directly over MQTT. A file is
 * sent through the repository first, and over MQTT only when that succeeds.
 */
package br.com.quanono.fullarm.mobile.ui.modules.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagem
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagens
import br.com.quanono.fullarm.mobile.mqtt.client.ChatMqttClient
import br.com.quanono.fullarm.mobile.repository.ChatRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatViewModel(
    private val chatRepository: ChatRepository,
    private val mqttClient: ChatMqttClient
) : ViewModel() {

    /**
     * The private mutable holders back the public read-only LiveData that the screen observes.
     */
    private val mText: MutableLiveData<String>
    val typing: LiveData<Boolean>
    private val mMessages: MutableLiveData<List<Mensagem>>
    val messages: LiveData<List<Mensagem>>

    /**
     * Setting text also updates mText, so typing follows it: "" gives false and "a" gives true.
     */
    var text: String = ""
        set(value) {
            field = value
            mText.value = value
        }

    init {
        mqttClient.connect()
        // Incoming messages are appended only once the list has been loaded
        mqttClient.setOnMessageArrived { mensagem ->
            viewModelScope.launch {
                mMessages.value?.let {
                    // A new list is set on the main thread so observers see a changed instance and
                    // each append reads the latest list.
                    mMessages.value = it.toMutableList().also { messages -> messages.add(mensagem) }
                }
            }
        }

        // text is already "" here because its initializer runs before this block, so typing starts
        // as false.
        mText = MutableLiveData(text)
        typing = mText.map {
            it.isNotEmpty()
        }

        // With no initial value, messages stays null until updateMessages posts a list, and live
        // messages arriving before then are dropped.
        mMessages = MutableLiveData()
        messages = mMessages
    }

    fun updateMessages(conversationId: String): Job = viewModelScope.launch {
        // The repository is called with the fixed arguments 0 and 100.
        val rn = chatRepository.updateMessages(conversationId, 0, 100)
        val list = mutableListOf<Mensagem>()
        (rn.data as Mensagens?)?.mensagens?.values?.let {
            list.addAll(it)
        }
        // The posted list replaces the current one, including any live messages appended before
        // it.
        mMessages.postValue(list)
    }

    fun sendText(message: String) {
        mqttClient.sendMessage(message)
    }

    fun sendFile(
        conversationId: String,
        extras: Extras
    ): LiveData<Boolean> {
        // Each call returns its own LiveData, which receives a single result.
        val isSuccessful = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val success = chatRepository.sendFile(conversationId, extras)
            isSuccessful.postValue(success)
            if (success) {
                mqttClient.sendImage(extras)
            }
        }

        return isSuccessful
    }

    /**
     * The repository supplies the LiveData; this method only passes the arguments through.
     */
    fun getFile(
        conversationId: String,
        extras: Extras
    ): LiveData<String?> = chatRepository.searchFile(conversationId, extras)

    override fun onCleared() {
        super.onCleared()
        // Unlike mqttDisconnect, this passes close = true, and mqttResume is not expected after
        // it.
        mqttClient.disconnect(close = true)
    }

    fun mqttDisconnect() {
        mqttClient.disconnect()
    }

    fun mqttResume() {
        mqttClient.connect()
    }

}
