/*
 * Stand-in for the monitoring backend (not the real service), entry point: starts the in-process
 * MQTT broker (Moquette), the stand-in HTTP server and the cameras' WebRTC signalling server on
 * 127.0.0.1, all on free ports, with their state seeded from stand-in-seed.json, and points the
 * app's settings at them through the system properties app.url.api, app.url.widget, app.url.mqtt
 * and app.url.mqtt.chat. Used by the start
 * and by the tests; the accessors below let a test read what the server holds (the SMS code it
 * "sent", a panel's state, the commands issued) and simulate what happens at the premises.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class StandIn {

    public static final String PROP_API = "app.url.api";
    public static final String PROP_WIDGET = "app.url.widget";
    public static final String PROP_MQTT = "app.url.mqtt";
    public static final String PROP_MQTT_CHAT = "app.url.mqtt.chat";

    private final Estado estado;
    private final BrokerMqtt broker;
    private final ServidorHttp http;
    private final SinalizacaoWebRtc sinalizacao;
    private final LoginApi login;
    private final Comandos comandos;
    private final String urlApi;
    private final String urlMqtt;

    private StandIn(Estado estado, BrokerMqtt broker, ServidorHttp http, SinalizacaoWebRtc sinalizacao, LoginApi login,
                    Comandos comandos, String urlApi, String urlMqtt) {
        this.estado = estado;
        this.broker = broker;
        this.http = http;
        this.sinalizacao = sinalizacao;
        this.login = login;
        this.comandos = comandos;
        this.urlApi = urlApi;
        this.urlMqtt = urlMqtt;
    }

    /**
     * Starts broker and HTTP server with a fresh state from the seed and sets the app's settings.
     * Call before the app is created; stop() when done.
     */
    public static StandIn start() {
        System.setProperty("java.awt.headless", "true");
        BrokerMqtt broker = new BrokerMqtt();
        ServidorHttp http = null;
        SinalizacaoWebRtc sinalizacao = null;
        try {
            broker.inicia();
            com.sun.net.httpserver.HttpServer servidor = ServidorHttp.abre();
            String base = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
            Estado estado = new Estado(base);
            estado.broker = broker;
            http = new ServidorHttp(estado, servidor);
            sinalizacao = new SinalizacaoWebRtc(estado);

            LoginApi login = new LoginApi(estado);
            Comandos comandos = new Comandos(estado);
            AtendimentoApi atendimento = new AtendimentoApi(estado);
            login.registra(http);
            new SistemaApi(estado).registra(http);
            new DispositivosApi(estado, comandos).registra(http);
            new AtalhosApi(estado, comandos).registra(http);
            new RegistrosApi(estado).registra(http);
            atendimento.registra(http);
            new AgendaApi(estado).registra(http);
            broker.ouvinte(atendimento::mensagemRecebida);

            synchronized (estado.trava) {
                comandos.publicaTudo();
            }
            http.inicia();

            StandIn s = new StandIn(estado, broker, http, sinalizacao, login, comandos, base + "api/",
                    "tcp://127.0.0.1:" + broker.porta());
            System.setProperty(PROP_API, s.urlApi);
            System.setProperty(PROP_WIDGET, s.urlApi);
            System.setProperty(PROP_MQTT, s.urlMqtt);
            System.setProperty(PROP_MQTT_CHAT, s.urlMqtt);
            return s;
        } catch (IOException | RuntimeException e) {
            if (http != null) http.para();
            if (sinalizacao != null) sinalizacao.para();
            try {
                broker.para();
            } catch (RuntimeException ignored) {
                // broker never started
            }
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** Stops both servers and clears the settings that still point at them. */
    public void stop() {
        http.para();
        sinalizacao.para();
        broker.para();
        estado.encerra();
        for (String p : List.of(PROP_API, PROP_WIDGET)) if (urlApi.equals(System.getProperty(p))) System.clearProperty(p);
        for (String p : List.of(PROP_MQTT, PROP_MQTT_CHAT)) if (urlMqtt.equals(System.getProperty(p))) System.clearProperty(p);
    }

    /** "http://127.0.0.1:PORT/api/" */
    public String urlApi() {
        return urlApi;
    }

    /** "tcp://127.0.0.1:PORT" */
    public String urlMqtt() {
        return urlMqtt;
    }

    // region accessors for tests

    /** The last SMS code issued for the number (what the user would read in the SMS), or null. */
    public String ultimoCodigo(String ddi, String numero) {
        synchronized (estado.trava) {
            ObjectNode c = login.ultimoCodigo(ddi, numero);
            return c == null ? null : c.path("codigo").asText();
        }
    }

    /** A copy of a panel as the server holds it (tipo_arme, armado, setores...), or null. */
    public ObjectNode painel(int idPainel) {
        synchronized (estado.trava) {
            ObjectNode[] p = estado.painel(idPainel);
            return p == null ? null : p[1].deepCopy();
        }
    }

    /** A copy of an automation device by kind (tipo_periferico) and id, or null. */
    public ObjectNode dispositivo(int tipoPeriferico, int id) {
        synchronized (estado.trava) {
            for (ObjectNode s : estado.sistemas.values()) {
                ObjectNode d = Comandos.dispositivo(s, tipoPeriferico, id);
                if (d != null) return d.deepCopy();
            }
            return null;
        }
    }

    /** A copy of a command issued (id from the Comando answer) with its current status, or null. */
    public ObjectNode comando(int id) {
        synchronized (estado.trava) {
            ObjectNode c = comandos.emitidos.get(id);
            return c == null ? null : c.deepCopy();
        }
    }

    /** Copies of every command issued, oldest first. */
    public List<ObjectNode> comandos() {
        synchronized (estado.trava) {
            List<ObjectNode> r = new ArrayList<>();
            for (ObjectNode c : comandos.emitidos.values()) r.add(c.deepCopy());
            return r;
        }
    }

    /**
     * A copy of one of a system's lists as the server holds it: "paineis", "dispositivos",
     * "atalhos", "cenarios", "lembretes", "historico", "ocorrencias", "imagens", "cronograma",
     * "ordens_servico", "_eventos_recebidos"...
     */
    public ArrayNode lista(int idSistema, String nome) {
        synchronized (estado.trava) {
            ObjectNode s = estado.sistema(idSistema);
            return s == null ? null : Estado.lista(s, nome).deepCopy();
        }
    }

    /** The hash_camera of each offer the WebRTC signalling server answered, oldest first. */
    public List<String> ofertasWebRtc() {
        return new ArrayList<>(sinalizacao.ofertas);
    }

    /**
     * The credentials the API hands out for a WebRTC camera change (conexao_webrtc.autenticacao);
     * its signalling server still holds the seed's.
     */
    public void autenticacaoWebRtc(int idSistema, int idCamera, String autenticacao) {
        synchronized (estado.trava) {
            for (JsonNode c : Estado.lista(estado.sistema(idSistema), "cameras")) {
                if (c.path("id").asInt() == idCamera) ((ObjectNode) c.get("conexao_webrtc")).put("autenticacao", autenticacao);
            }
        }
    }

    /** A copy of a login (numbers, systems, language...), or null. */
    public ObjectNode usuario(int id) {
        synchronized (estado.trava) {
            ObjectNode u = estado.usuario(id);
            return u == null ? null : u.deepCopy();
        }
    }

    /** Copies of the push registrations received (POST v1/device). */
    public ArrayNode registrosPush() {
        synchronized (estado.trava) {
            return estado.dispositivosPush.deepCopy();
        }
    }

    /** A copy of a chat conversation with its messages, or null. */
    public ObjectNode conversa(String idConversa) {
        synchronized (estado.trava) {
            ObjectNode c = estado.conversas.get(idConversa);
            return c == null ? null : c.deepCopy();
        }
    }

    /** How many connected MQTT clients listen on exactly this topic filter (e.g. a chat's conversation topic). */
    public int inscritos(String filtro) {
        return broker.inscritos(filtro);
    }

    /** The time zone a system keeps its schedule in (seed "tz"; decides which weekday is today). */
    public void fusoDoSistema(int idSistema, String tz) {
        synchronized (estado.trava) {
            estado.sistema(idSistema).put("tz", tz);
        }
    }

    /** Ends every access token now; refresh tokens stay valid (the app must renew). */
    public void expiraTokensDeAcesso() {
        synchronized (estado.trava) {
            for (Estado.Sessao s : estado.porAcesso.values()) s.expiraAcesso = Instant.now().minusSeconds(1);
        }
    }

    /** The wait between SMS code resends for codes issued from now on (seed config intervalo_reenvio_s). */
    public void intervaloDeReenvio(int segundos) {
        synchronized (estado.trava) {
            estado.config.put("intervalo_reenvio_s", segundos);
        }
    }

    /** Ends every session: access and refresh tokens (the app must log in again). */
    public void encerraSessoes() {
        synchronized (estado.trava) {
            estado.porAcesso.clear();
            estado.porRefresh.clear();
        }
    }

    // endregion

    // region what happens at the premises

    /** A sensor opens or closes (sector by number); published like the panel would. */
    public void alteraSetor(int idPainel, int numeroSetor, boolean aberto) {
        synchronized (estado.trava) {
            ObjectNode[] p = exigePainel(idPainel);
            comandos.alteraSetor(p[0], p[1], setor(p[1], numeroSetor), aberto);
        }
    }

    /** An intrusion on an armed panel's sector: the panel fires. False when the panel ignores it (disarmed, inhibited). */
    public boolean disparaAlarme(int idPainel, int numeroSetor) {
        synchronized (estado.trava) {
            ObjectNode[] p = exigePainel(idPainel);
            return comandos.dispara(p[0], p[1], setor(p[1], numeroSetor));
        }
    }

    private ObjectNode[] exigePainel(int idPainel) {
        ObjectNode[] p = estado.painel(idPainel);
        if (p == null) throw new IllegalArgumentException("no panel " + idPainel);
        return p;
    }

    private static ObjectNode setor(ObjectNode painel, int numero) {
        for (JsonNode s : Estado.lista(painel, "setores")) if (s.path("numero").asInt() == numero) return (ObjectNode) s;
        throw new IllegalArgumentException("no sector " + numero + " in panel " + painel.path("id").asInt());
    }

    // endregion
}
