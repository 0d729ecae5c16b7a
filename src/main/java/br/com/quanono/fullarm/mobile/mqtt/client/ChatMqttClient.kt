/*
 * Runs one chat conversation over MQTT. A Builder gathers the origin, description, conversation id
 * and index, from which the constructor derives the subscribed topic and creates the client. The
 * client ID is kept in SharedPreferences. connect() must be called first: it connects
 * asynchronously, then sets the disconnected buffer and subscribes. Incoming payloads on the
 * conversation topic are parsed into Mensagem and passed to the listener set with
 * setOnMessageArrived. sendMessage and sendImage publish to one shared topic, but only while
 * connected.
 */
package br.com.quanono.fullarm.mobile.mqtt.client

import android.content.Context
import android.util.Log
import br.com.quanono.fullarm.mobile.modelo.chat.Envio
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.chat.Mensagem
import com.google.gson.Gson
import com.google.gson.JsonObject
import info.mqtt.android.service.MqttAndroidClient
import java.util.UUID
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

class ChatMqttClient(
    builder: Builder
) {

    /**
     * Stays null until setOnMessageArrived is called; while it is null, handleMessage parses
     * nothing and arriving messages are dropped.
     */
    private var messageArrived: ((Mensagem) -> Unit)? = null

    private val origin = builder.origin

    private val originDescription = builder.originDescription

    private val conversationId = builder.conversationId

    private val index = builder.index

    /**
     * For example, index 2 and conversation "abc" give "/conversas/ftalk/fullarm/2/abc". Only this
     * topic is subscribed and accepted, while outgoing messages go to TOPIC_PUBLISH.
     */
    private val topic = "/conversas/ftalk/fullarm/$index/$conversationId"

    /**
     * A system property "app.url.mqtt.chat", when set, replaces the default broker URL. The client
     * ID comes from id(), so it is the same for every instance built with the same preferences.
     */
    private val client = MqttAndroidClient(
        builder.context,
        System.getProperty("app.url.mqtt.chat") ?: MQTT_URL_BASE,
        id(builder.context)
    )

    init {
        client.setCallback(object : MqttCallbackExtended {

            override fun connectComplete(b: Boolean, s: String) {
                Log.i(TAG, "connected $s, reconnected: $b")
            }

            override fun connectionLost(throwable: Throwable?) {
                Log.i(TAG, "connectionLost", throwable)
            }

            override fun messageArrived(topic: String?, mqttMessage: MqttMessage?) {
                // The check is an exact string comparison, so messages on any other topic reaching
                // this callback are ignored.
                if (topic == this@ChatMqttClient.topic) handleMessage(mqttMessage)
            }

            override fun deliveryComplete(iMqttDeliveryToken: IMqttDeliveryToken?) {
            }
        })
    }

    private fun handleMessage(mqttMessage: MqttMessage?) {
        messageArrived?.let {
            // The message's toString() is parsed as the JSON payload.
            val objetoJSON = JSONObject(mqttMessage.toString())

            val mensagem = Mensagem().apply {
                // Each missing field falls back to a default: optString gives "" and each optInt
                // gives 0.
                texto = objetoJSON.optString("texto")
                id_origem = objetoJSON.optInt("id_origem", 0)
                tipo = objetoJSON.optInt("tipo_mensagem", 0)
                timestamp_gerado = objetoJSON.optInt("timestamp_gerado", 0)
                timestamp_servidor = objetoJSON.optInt("timestamp_servidor", 0)
            }

            // dado_extra is assigned only when the payload carries a JSON object under that key;
            // otherwise the Mensagem default is kept.
            objetoJSON.optJSONObject("dado_extra")?.let { objectExtras ->
                mensagem.dado_extra = objectExtras.run {
                    Extras().apply {
                        nome_arquivo = optString("nome_arquivo")
                        mime_arquivo = optString("mime_arquivo")
                        local = optString("local")
                    }
                }
            }

            it(mensagem)
        }
    }

    fun setOnMessageArrived(messageArrived: (Mensagem) -> Unit) {
        this.messageArrived = messageArrived
    }

    fun sendMessage(message: String) {
        // Built by hand rather than through Envio. tipo_mensagem is fixed at 3, dado_extra is
        // written as an explicit JSON null, and the timestamp is in seconds (for example, 1000500
        // ms becomes 1000).
        val objetoJSON = JsonObject().apply {
            addProperty("id_origem", origin)
            addProperty("descricao_origem", originDescription)
            addProperty("id_conversa", conversationId)
            addProperty("texto", message)
            add("dado_extra", null)
            addProperty("indice", index)
            addProperty("plataforma", "fullarm")
            addProperty("tipo_mensagem", 3)
            addProperty("timestamp_gerado", System.currentTimeMillis() / 1000)
        }

        try {
            // While disconnected, publish is never called, so the message is dropped without error
            // and the disconnected buffer does not hold it.
            if (client.isConnected) {
                client.publish(TOPIC_PUBLISH, MqttMessage(objetoJSON.toString().toByteArray())).actionCallback
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendImage(extras: Extras) {
        // Clears the caller's own Extras object, so the base64 data is left out of the serialized
        // payload.
        extras.base64 = ""

        try {
            if (client.isConnected) {
                client.publish(TOPIC_PUBLISH, createNewMqttMessage(extras = extras)).actionCallback
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createNewMqttMessage(text: String = "", extras: Extras? = null): MqttMessage {
        val envio = Envio().apply {
            dado_extra = extras
            texto = text
            // For example, "image/jpeg" gives 1, while "image/png" or null extras give 8.
            tipo_mensagem = if (extras?.mime_arquivo == "image/jpeg") 1 else 8
            id_origem = origin
            descricao_origem = originDescription
            id_conversa = conversationId
            indice = index
            // Seconds since the epoch, narrowed to Int.
            timestamp_gerado = (System.currentTimeMillis() / 1000).toInt()
        }
        return MqttMessage(Gson().toJson(envio).toString().toByteArray())
    }

    /**
     * When not connected nothing happens, except that [close] releases the client at once.
     * Otherwise, only with [close], the client is released whether the disconnect succeeds or
     * fails; without it, connect() connects the client again.
     */
    fun disconnect(close: Boolean = false) {
        try {
            if (client.isConnected) {
                // The disconnect is asynchronous. close() therefore runs inside the listener, only
                // after the disconnect has finished either way.
                client.disconnect(null, object : IMqttActionListener {

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.i(TAG, "disconnected successfully")
                        if (close) client.close()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(TAG, "disconnected", exception)
                        if (close) client.close()
                    }
                })
            } else if (close) {
                client.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun connect() {
        try {
            // Does nothing when already connected. The call returns at once and the result arrives
            // in the listener.
            if (!client.isConnected) {
                val options = MqttConnectOptions().apply {
                    userName = USERNAME
                    password = PASSWORD.toCharArray()
                    // With a persistent session, the fixed client ID from id() lets the broker
                    // keep this client's session state across connections. Automatic reconnect is
                    // left to the library.
                    isCleanSession = false
                    isAutomaticReconnect = true
                    maxInflight = 1024
                }

                client.connect(options, null, object : IMqttActionListener {

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // Holds up to 100 publishes in memory while disconnected. Because the
                        // oldest messages are not deleted, a full buffer refuses new ones instead.
                        val disconnetedBufferOptions = DisconnectedBufferOptions().apply {
                            isBufferEnabled = true
                            bufferSize = 100
                            isPersistBuffer = false
                            isDeleteOldestMessages = false
                        }

                        try {
                            client.setBufferOpts(disconnetedBufferOptions)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Subscribing happens only here, after a successful connect, because
                        // subscribe() returns early unless the client is connected.
                        subscribe()
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(TAG, "not connected", exception)
                    }
                })

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun subscribe() {
        if (client.isConnected) {
            try {
                // QoS 1 on the conversation topic. A failure is only logged and is not retried.
                client.subscribe(topic, 1, null, object : IMqttActionListener {

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        Log.i(TAG, "subscribe successfully")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        Log.e(TAG, "subscribe fail")
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Locks on this instance. It returns the stored ID if there is one; otherwise it stores a new
     * random UUID and returns it. apply() writes asynchronously, but the value returned is the one
     * that was stored.
     */
    @Synchronized
    private fun id(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
        sharedPreferences.getString(PREF_UNIQUE_ID, null)?.let {
            return it
        } ?: run {
            val id = UUID.randomUUID().toString()
            sharedPreferences.edit().apply {
                putString(PREF_UNIQUE_ID, id)
                apply()
            }

            return id
        }
    }

    class Builder(val context: Context) {

        /**
         * Defaults that apply when a setter is not called: origin 0, description "", conversation
         * "", index 0.
         */
        var origin: Int = 0
            private set

        fun setOrigin(origin: Int) = apply { this.origin = origin }

        var originDescription: String = ""
            private set

        fun setOriginDescription(description: String) =
            apply { originDescription = description }

        var conversationId: String = ""
            private set

        fun setConversationId(id: String) = apply { conversationId = id }

        var index: Int = 0
            private set

        /**
         * Passing null leaves the current index unchanged.
         */
        fun setIndex(index: Int?) = apply { index?.let { this.index = it } }

        fun build() = ChatMqttClient(this)
    }

    companion object {
        private const val MQTT_URL_BASE = "tcp://mqtt-chat.example:8884"
        private const val USERNAME = "<MQTT_USERNAME>"
        private const val PASSWORD = "<MQTT_PASSWORD>"
        /**
         * Every outgoing chat message goes to this single topic; the conversation is identified
         * only by id_conversa and indice in the payload.
         */
        private const val TOPIC_PUBLISH = "/mensagens/ftalk"
        private const val PREF_UNIQUE_ID = "CHAT_UNIQUE_ID"
        private const val TAG = "status mqttChat"
    }
}
