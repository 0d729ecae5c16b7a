/*
 * Stand-in for the cameras' WebRTC signalling server (not the real one): a WebSocket server on
 * 127.0.0.1, on a free port, served by OkHttp's MockWebServer, at the url that the seeded cameras'
 * conexao_webrtc names ("{sinalizacao}" in the seed). A connection is accepted only with the
 * "Authorization: {tipo_autenticacao} {autenticacao}" of one of those cameras (else 401). An offer
 * {"type":"offer","hash_camera":…,"sdp":…} for a camera with those credentials gets
 * {"type":"answer","sdp":…}, built from the offer (each section sends what the offer receives);
 * anything else gets {"type":"error","code":…}. The credentials are the seed's, kept at start, so a
 * test may change what the API hands out. It carries no media.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SinalizacaoWebRtc {

    /** Not an offer, or one without SDP. */
    static final int ERRO_OFERTA = 400;
    /** No camera with this hash under these credentials. */
    static final int ERRO_CAMERA = 404;

    private final MockWebServer servidor = new MockWebServer();
    /** hash_camera -> the Authorization its connections must carry. */
    private final Map<String, String> credenciais = new HashMap<>();
    /** hash_camera of each offer answered, in order. */
    final List<String> ofertas = Collections.synchronizedList(new ArrayList<>());

    SinalizacaoWebRtc(Estado estado) throws IOException {
        servidor.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest pedido) {
                String autorizacao = pedido.getHeader("Authorization");
                if (autorizacao == null || !credenciais.containsValue(autorizacao)) {
                    return new MockResponse().setResponseCode(401);
                }
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String texto) {
                        webSocket.send(responde(autorizacao, texto));
                    }
                });
            }
        });
        servidor.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = "ws://127.0.0.1:" + servidor.getPort() + "/";
        for (ObjectNode sistema : estado.sistemas.values()) {
            for (JsonNode camera : Estado.lista(sistema, "cameras")) {
                if (!camera.path("conexao_webrtc").isObject()) continue;
                ObjectNode conexao = (ObjectNode) camera.get("conexao_webrtc");
                conexao.put("url", conexao.path("url").asText().replace("{sinalizacao}", url));
                credenciais.put(conexao.path("hash_camera").asText(),
                        (conexao.path("tipo_autenticacao").asText() + " " + conexao.path("autenticacao").asText()).trim());
            }
        }
    }

    private String responde(String autorizacao, String texto) {
        try {
            JsonNode oferta = Estado.JSON.readTree(texto);
            String sdp = oferta.path("sdp").asText();
            if (!oferta.path("type").asText().equals("offer") || !sdp.startsWith("v=0")) {
                return erro(ERRO_OFERTA);
            }
            String hash = oferta.path("hash_camera").asText();
            if (!autorizacao.equals(credenciais.get(hash))) return erro(ERRO_CAMERA);
            ofertas.add(hash);
            return Estado.NOS.objectNode().put("type", "answer").put("sdp", resposta(sdp)).toString();
        } catch (IOException e) {
            return erro(ERRO_OFERTA);
        }
    }

    private static String erro(int codigo) {
        return Estado.NOS.objectNode().put("type", "error").put("code", codigo).toString();
    }

    /** The answer to an offer: its sections, with the directions turned and without its candidates. */
    static String resposta(String oferta) {
        StringBuilder r = new StringBuilder();
        for (String linha : oferta.split("\r\n")) {
            if (linha.startsWith("a=candidate:") || linha.equals("a=end-of-candidates")) continue;
            if (linha.startsWith("o=")) linha = "o=- 1 2 IN IP4 127.0.0.1";
            else if (linha.equals("a=recvonly")) linha = "a=sendonly";
            else if (linha.equals("a=sendonly")) linha = "a=recvonly";
            r.append(linha).append("\r\n");
        }
        return r.toString();
    }

    void para() {
        try {
            servidor.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }
}
