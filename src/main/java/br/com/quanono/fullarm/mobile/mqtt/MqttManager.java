package br.com.quanono.fullarm.mobile.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The one connection of the app to the panel/automation broker (a Koin single). The app only
 * subscribes there: the panels and devices of the selected system publish their state on
 * "sistema/{id}/painel/...", ".../portao/...", ".../sonoff/...", ".../pgm/..." and
 * ".../dispositivo/...".
 * <p>
 * Subscriptions are remembered, so topics asked for before the connection is up (or while it is
 * being re-established) are subscribed as soon as it completes. Each message is split on "/" and
 * handed to {@link #getPanelArrived()} when its third segment is "painel", otherwise to
 * {@link #getAutomationArrived()}. Both receivers are called on Paho's thread.
 * <p>
 * Written in Java so that Kotlin callers can use both {@code setAutomationArrived(x)} and
 * {@code automationArrived = x}.
 */
public class MqttManager {

    private static final String TAG = "MqttManager";
    private static final String MQTT_URL_BASE = "tcp://mqtt.monitoring.example:1883";
    private static final String PREF_UNIQUE_ID = "MQTT_UNIQUE_ID";
    private static final String TOPICO_PAINEL = "painel";

    private final Context context;
    private MqttAsyncClient client;
    /** Topic to QoS of every subscription asked for and not yet unsubscribed. */
    private final Map<String, Integer> topicos = new LinkedHashMap<>();

    private MessageArrived panelArrived;
    private MessageArrived automationArrived;

    public MqttManager(Context context) {
        this.context = context;
    }

    public MessageArrived getPanelArrived() {
        return panelArrived;
    }

    public void setPanelArrived(MessageArrived panelArrived) {
        this.panelArrived = panelArrived;
    }

    public MessageArrived getAutomationArrived() {
        return automationArrived;
    }

    public void setAutomationArrived(MessageArrived automationArrived) {
        this.automationArrived = automationArrived;
    }

    public synchronized boolean isConnected() {
        return client != null && client.isConnected();
    }

    /**
     * Does nothing while connected or connecting. The subscriptions asked for so far are made once
     * the connection completes, also after an automatic reconnect.
     */
    public void connect() {
        MqttAsyncClient novo;
        synchronized (this) {
            if (client != null) {
                return;
            }
            try {
                String url = System.getProperty("app.url.mqtt", MQTT_URL_BASE);
                client = new MqttAsyncClient(url, id(), new MemoryPersistence());
            } catch (MqttException e) {
                Log.e(TAG, "connect", e);
                return;
            }
            novo = client;
        }
        novo.setCallback(callback);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        try {
            novo.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.i(TAG, "connected");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "not connected", exception);
                    descarta(novo);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect", e);
            descarta(novo);
        }
    }

    /**
     * Closes the connection. The subscriptions stay remembered and are made again on the next
     * {@link #connect()}.
     */
    public void disconnect() {
        MqttAsyncClient closing;
        synchronized (this) {
            closing = client;
            client = null;
        }
        if (closing == null) {
            return;
        }
        try {
            if (closing.isConnected()) {
                closing.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        close(closing);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        close(closing);
                    }
                });
            } else {
                // Still connecting: force the close, which also ends the connect attempt.
                closing.close(true);
            }
        } catch (MqttException e) {
            Log.e(TAG, "disconnect", e);
        }
    }

    /**
     * topics and qos are index-aligned, one QoS per topic.
     */
    public void subscribe(String[] topics, int[] qos) {
        MqttAsyncClient atual;
        synchronized (this) {
            for (int i = 0; i < topics.length; i++) {
                topicos.put(topics[i], i < qos.length ? qos[i] : 0);
            }
            atual = client;
        }
        inscreve(atual, topics, Arrays.copyOf(qos, topics.length));
    }

    /**
     * Drops every subscription made through {@link #subscribe(String[], int[])}.
     */
    public void unsubscribe() {
        String[] topics;
        MqttAsyncClient atual;
        synchronized (this) {
            topics = topicos.keySet().toArray(new String[0]);
            topicos.clear();
            atual = client;
        }
        if (topics.length > 0 && atual != null && atual.isConnected()) {
            try {
                atual.unsubscribe(topics);
            } catch (MqttException e) {
                Log.e(TAG, "unsubscribe", e);
            }
        }
    }

    /**
     * Subscribes only while connected; otherwise connectComplete does it.
     */
    private static void inscreve(MqttAsyncClient atual, String[] topics, int[] qos) {
        if (topics.length == 0 || atual == null || !atual.isConnected()) {
            return;
        }
        try {
            atual.subscribe(topics, qos);
        } catch (MqttException e) {
            Log.e(TAG, "subscribe " + Arrays.toString(topics), e);
        }
    }

    private void inscreveTodos() {
        String[] topics;
        int[] qos;
        MqttAsyncClient atual;
        synchronized (this) {
            topics = topicos.keySet().toArray(new String[0]);
            qos = new int[topics.length];
            for (int i = 0; i < topics.length; i++) {
                qos[i] = topicos.get(topics[i]);
            }
            atual = client;
        }
        inscreve(atual, topics, qos);
    }

    /**
     * A client whose connect failed is closed and forgotten, so the next connect() starts over.
     */
    private void descarta(MqttAsyncClient falho) {
        synchronized (this) {
            if (client == falho) {
                client = null;
            }
        }
        close(falho);
    }

    private static void close(MqttAsyncClient client) {
        try {
            client.close();
        } catch (MqttException e) {
            Log.e(TAG, "close", e);
        }
    }

    private void entrega(String topic, MqttMessage message) {
        List<String> topicos = new ArrayList<>(Arrays.asList(topic.split("/")));
        MessageArrived receiver = topicos.size() > 2 && TOPICO_PAINEL.equals(topicos.get(2))
                ? panelArrived : automationArrived;
        if (receiver != null) {
            receiver.arrived(topicos, message.toString());
        }
    }

    private final MqttCallbackExtended callback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // A clean session forgets the subscriptions, so they are made again on every connect.
            inscreveTodos();
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(TAG, "connectionLost", cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            try {
                entrega(topic, message);
            } catch (Exception e) {
                // A receiver failing on one message must not drop the connection.
                Log.e(TAG, "messageArrived " + topic, e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    /**
     * The first call stores a random client id; every later call returns the stored one.
     */
    private String id() {
        android.content.SharedPreferences preferences =
                context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String id = preferences.getString(PREF_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(PREF_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
