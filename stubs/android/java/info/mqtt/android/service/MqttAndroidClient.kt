// Stand-in for info.mqtt.android.service.MqttAndroidClient (hannesa2's Paho Android service, not
// served here). It hands each call on to Paho's MqttAsyncClient (in-memory persistence) and, like the
// Android service, delivers the callback and every action listener on the main thread.
package info.mqtt.android.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class MqttAndroidClient(
    val context: Context,
    val serverURI: String,
    val clientId: String
) {

    /**
     * The Paho client is built as soon as this object is, so a malformed server URI makes this
     * constructor throw IllegalArgumentException; the service-backed client builds its Paho client
     * only when connect is called.
     */
    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())
    private val mainHandler = Handler(Looper.getMainLooper())

    val isConnected: Boolean
        get() = client.isConnected

    fun setCallback(callback: MqttCallback?) {
        client.setCallback(callback?.let { MainThreadCallback(it) })
    }

    fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.connect(options, userContext, onMainThread(callback))

    fun subscribe(topic: String, qos: Int, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.subscribe(topic, qos, userContext, onMainThread(callback))

    fun publish(topic: String, message: MqttMessage): IMqttDeliveryToken =
        client.publish(topic, message)

    fun setBufferOpts(options: DisconnectedBufferOptions) {
        client.setBufferOpts(options)
    }

    fun disconnect(userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.disconnect(userContext, onMainThread(callback))

    /** Releases the client; the service's close never throws, so a refusal from Paho is only logged. */
    fun close() {
        try {
            client.close()
        } catch (e: MqttException) {
            Log.w(TAG, "close", e)
        }
    }

    private fun onMainThread(listener: IMqttActionListener?): IMqttActionListener? = listener?.let {
        object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                mainHandler.post { it.onSuccess(asyncActionToken) }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                mainHandler.post { it.onFailure(asyncActionToken, exception) }
            }
        }
    }

    private inner class MainThreadCallback(private val callback: MqttCallback) : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            if (callback is MqttCallbackExtended) mainHandler.post { callback.connectComplete(reconnect, serverURI) }
        }

        override fun connectionLost(cause: Throwable?) {
            mainHandler.post { callback.connectionLost(cause) }
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            mainHandler.post { callback.messageArrived(topic, message) }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            mainHandler.post { callback.deliveryComplete(token) }
        }
    }

    private companion object {
        const val TAG = "MqttAndroidClient"
    }
}
