/*
 * Broker launcher for the stand-in of the monitoring backend: starts the real Moquette MQTT broker
 * in-process on 127.0.0.1 (a free port, no persistence, no telemetry, any user/password accepted),
 * publishes the server's state messages through Moquette's internal publish and hands the messages
 * clients publish (the chat's "/mensagens/ftalk") to a listener.
 */
package br.com.quanono.fullarm.mobile.standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Properties;
import java.util.function.BiConsumer;

final class BrokerMqtt {

    /** Client id under which the server's own messages are published. */
    static final String ID_SERVIDOR = "stand-in-servidor";

    private final Server servidor = new Server();
    private volatile BiConsumer<String, String> ouvinte = (t, m) -> { };
    /** Topic filters each connected client subscribed to. */
    private final Map<String, Set<String>> inscricoes = new ConcurrentHashMap<>();

    void inicia() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("netty.epoll", "false");
        servidor.startServer(new MemoryConfig(p), List.of(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stand-in-ouvinte";
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                try {
                    if (!ID_SERVIDOR.equals(msg.getClientID())) {
                        ouvinte.accept(msg.getTopicName(), msg.getPayload().toString(StandardCharsets.UTF_8));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // Moquette hands each interceptor its own retained duplicate.
                    msg.getPayload().release();
                }
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                inscricoes.computeIfAbsent(msg.getClientID(), c -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
                Set<String> filtros = inscricoes.get(msg.getClientID());
                if (filtros != null) filtros.remove(msg.getTopicFilter());
            }

            @Override
            public void onDisconnect(InterceptDisconnectMessage msg) {
                inscricoes.remove(msg.getClientID());
            }

            @Override
            public void onConnectionLost(InterceptConnectionLostMessage msg) {
                inscricoes.remove(msg.getClientID());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
    }

    /** How many connected clients have subscribed to exactly this topic filter. */
    int inscritos(String filtro) {
        return (int) inscricoes.values().stream().filter(f -> f.contains(filtro)).count();
    }

    int porta() {
        return servidor.getPort();
    }

    /** Receives (topic, payload) of every message a client publishes. */
    void ouvinte(BiConsumer<String, String> ouvinte) {
        this.ouvinte = ouvinte;
    }

    /** Publishes with QoS 1; retained for state topics, so a client subscribing later gets the current value. */
    void publica(String topico, String payload, boolean retido) {
        MqttPublishMessage m = MqttMessageBuilders.publish()
                .topicName(topico)
                .retained(retido)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build();
        servidor.internalPublish(m, ID_SERVIDOR);
    }

    void para() {
        servidor.stopServer();
    }
}
