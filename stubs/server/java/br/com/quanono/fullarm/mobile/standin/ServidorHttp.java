/*
 * Stand-in for the monitoring backend (not the real service): the HTTP side, on the JDK's
 * com.sun.net.httpserver.HttpServer bound to 127.0.0.1. It matches the request to a route
 * ("/api/v1/sistema/{id_sistema}/modulos"), reads form, JSON and query, checks the bearer token on
 * the routes that need one and writes JSON or the {"erros": {...}} shape.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ServidorHttp {

    /** What an endpoint answers: JSON (200 unless given), or raw bytes with a content type. */
    static final class Resposta {
        final int status;
        final byte[] corpo;
        final String tipo;

        Resposta(int status, byte[] corpo, String tipo) {
            this.status = status;
            this.corpo = corpo;
            this.tipo = tipo;
        }

        static Resposta json(int status, JsonNode corpo) {
            try {
                return new Resposta(status, Estado.JSON.writeValueAsBytes(corpo), "application/json; charset=utf-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    interface Tratador {
        Object trata(Pedido p) throws Exception;
    }

    /** One request as the endpoints see it. */
    static final class Pedido {
        final Estado estado;
        final String metodo;
        final String caminho;
        final Map<String, String> caminhoParams = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final byte[] corpo;
        final HttpExchange troca;
        JsonNode json;
        ObjectNode usuario;

        Pedido(Estado estado, HttpExchange troca, byte[] corpo) {
            this.estado = estado;
            this.troca = troca;
            this.metodo = troca.getRequestMethod();
            this.caminho = troca.getRequestURI().getRawPath();
            this.corpo = corpo;
        }

        String param(String nome) {
            return caminhoParams.get(nome);
        }

        int paramInt(String nome) {
            try {
                return Integer.parseInt(caminhoParams.get(nome));
            } catch (NumberFormatException e) {
                throw ErroApi.invalido(nome, "Valor inválido.");
            }
        }

        String campo(String nome) {
            return form.get(nome);
        }

        /** A required form field. */
        String exige(String nome, String mensagem) {
            String v = form.get(nome);
            if (v == null || v.isBlank()) throw ErroApi.invalido(nome, mensagem);
            return v.trim();
        }

        int campoInt(String nome, String mensagem) {
            try {
                return Integer.parseInt(exige(nome, mensagem));
            } catch (NumberFormatException e) {
                throw ErroApi.invalido(nome, mensagem);
            }
        }

        boolean campoBool(String nome) {
            String v = form.get(nome);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        String cabecalho(String nome) {
            return troca.getRequestHeaders().getFirst(nome);
        }

        int idUsuario() {
            return usuario.path("id").asInt();
        }

        /**
         * A system the logged-in user may see. Unknown or not the user's: 404. A blocked system
         * answers 403 {"erros": {"sistema": "Forbidden"}}, which the app turns into its blocked state.
         */
        ObjectNode sistema(int id, boolean exigeDesbloqueado) {
            ObjectNode s = estado.sistema(id);
            if (s == null || Estado.acesso(usuario, id) == null) {
                throw ErroApi.naoEncontrado("sistema", "Sistema não encontrado.");
            }
            if (exigeDesbloqueado && Estado.bloqueado(s)) throw new ErroApi(403, "sistema", "Forbidden");
            return s;
        }

        ObjectNode sistema(String param) {
            return sistema(paramInt(param), true);
        }

        /** 403 when the user's entry for the system denies this permission. */
        void exigePermissao(int idSistema, String permissao) {
            ObjectNode a = Estado.acesso(usuario, idSistema);
            if (a != null) {
                for (JsonNode n : a.withArray("permissoes_negadas")) {
                    if (n.asText().equals(permissao)) {
                        throw ErroApi.semPermissao("Você não tem permissão para acessar este recurso.");
                    }
                }
            }
        }

        boolean temPermissao(int idSistema, String permissao) {
            try {
                exigePermissao(idSistema, permissao);
                return true;
            } catch (ErroApi e) {
                return false;
            }
        }
    }

    private static final class Rota {
        final String metodo;
        final String[] partes;
        final boolean autenticada;
        final Tratador tratador;

        Rota(String metodo, String modelo, boolean autenticada, Tratador tratador) {
            this.metodo = metodo;
            this.partes = modelo.substring(1).split("/");
            this.autenticada = autenticada;
            this.tratador = tratador;
        }

        boolean casa(String[] segmentos, Map<String, String> params) {
            if (segmentos.length != partes.length) return false;
            Map<String, String> achados = new LinkedHashMap<>();
            for (int i = 0; i < partes.length; i++) {
                String p = partes[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    achados.put(p.substring(1, p.length() - 1), segmentos[i]);
                } else if (!p.equals(segmentos[i])) {
                    return false;
                }
            }
            params.putAll(achados);
            return true;
        }
    }

    private final Estado estado;
    private final HttpServer servidor;
    private final ExecutorService executor;
    private final List<Rota> rotas = new ArrayList<>();

    ServidorHttp(Estado estado, HttpServer servidor) {
        this.estado = estado;
        this.servidor = servidor;
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        servidor.setExecutor(executor);
        servidor.createContext("/", this::atende);
    }

    /** Binds 127.0.0.1 on a free port; routes are added before start. */
    static HttpServer abre() throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    }

    void inicia() {
        servidor.start();
    }

    void para() {
        servidor.stop(0);
        executor.shutdownNow();
    }

    /** A route under the API base, e.g. api("GET", "v1/usuario/sistemas", true, ...). */
    void api(String metodo, String caminho, boolean autenticada, Tratador t) {
        rotas.add(new Rota(metodo, "/api/" + caminho, autenticada, t));
    }

    /** A route outside the API base (files, the D-Guard image). */
    void raiz(String metodo, String caminho, Tratador t) {
        rotas.add(new Rota(metodo, caminho, false, t));
    }

    private void atende(HttpExchange troca) throws IOException {
        Resposta r;
        try {
            byte[] corpo = troca.getRequestBody().readAllBytes();
            r = processa(troca, corpo);
        } catch (ErroApi e) {
            r = Resposta.json(e.status, e.corpo);
        } catch (Exception e) {
            e.printStackTrace();
            r = Resposta.json(500, new ErroApi(500, "servidor", "Erro interno: " + e).corpo);
        }
        troca.getResponseHeaders().set("Content-Type", r.tipo);
        if (r.corpo.length == 0) {
            troca.sendResponseHeaders(r.status, -1);
        } else {
            troca.sendResponseHeaders(r.status, r.corpo.length);
            try (OutputStream out = troca.getResponseBody()) {
                out.write(r.corpo);
            }
        }
        troca.close();
    }

    private Resposta processa(HttpExchange troca, byte[] corpo) throws Exception {
        Pedido p = new Pedido(estado, troca, corpo);
        String[] brutos = p.caminho.substring(1).split("/", -1);
        String[] segmentos = new String[brutos.length];
        for (int i = 0; i < brutos.length; i++) segmentos[i] = decodifica(brutos[i]);

        Rota achada = null;
        boolean outroMetodo = false;
        for (Rota rota : rotas) {
            Map<String, String> params = new LinkedHashMap<>();
            if (rota.casa(segmentos, params)) {
                if (rota.metodo.equals(p.metodo)) {
                    achada = rota;
                    p.caminhoParams.putAll(params);
                    break;
                }
                outroMetodo = true;
            }
        }
        if (achada == null) {
            if (outroMetodo) throw new ErroApi(405, "metodo", "Método não permitido.");
            throw ErroApi.naoEncontrado("recurso", "Recurso não encontrado.");
        }

        leQuery(troca.getRequestURI().getRawQuery(), p.query);
        String tipo = troca.getRequestHeaders().getFirst("Content-Type");
        if (corpo.length > 0 && tipo != null) {
            if (tipo.startsWith("application/x-www-form-urlencoded")) {
                leQuery(new String(corpo, StandardCharsets.UTF_8), p.form);
            } else if (tipo.startsWith("application/json")) {
                p.json = Estado.JSON.readTree(corpo);
            }
        }

        synchronized (estado.trava) {
            if (achada.autenticada) p.usuario = autentica(p);
            Object r = achada.tratador.trata(p);
            if (r instanceof Resposta resposta) return resposta;
            if (r instanceof JsonNode no) return Resposta.json(200, no);
            if (r == null) return Resposta.json(200, Estado.NOS.objectNode().put("sucesso", true));
            throw new IllegalStateException("unexpected answer " + r);
        }
    }

    /** Bearer token of a live session; missing, unknown or expired: 401. */
    private ObjectNode autentica(Pedido p) {
        String h = p.cabecalho("Authorization");
        if (h == null || !h.startsWith("Bearer ")) throw ErroApi.naoAutorizado("Token de acesso ausente.");
        Estado.Sessao s = estado.porAcesso.get(h.substring(7).trim());
        if (s == null) throw ErroApi.naoAutorizado("Token de acesso inválido.");
        if (!Instant.now().isBefore(s.expiraAcesso)) throw ErroApi.naoAutorizado("Token de acesso expirado.");
        ObjectNode u = estado.usuario(s.idUsuario);
        if (u == null) throw ErroApi.naoAutorizado("Usuário não encontrado.");
        return u;
    }

    /** "Basic base64(login:senha)" → [login, senha], or null. */
    static String[] basic(Pedido p) {
        String h = p.cabecalho("Authorization");
        if (h == null || !h.startsWith("Basic ")) return null;
        try {
            String par = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            int i = par.indexOf(':');
            return i < 0 ? null : new String[]{par.substring(0, i), par.substring(i + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void leQuery(String bruto, Map<String, String> destino) {
        if (bruto == null || bruto.isEmpty()) return;
        for (String par : bruto.split("&")) {
            if (par.isEmpty()) continue;
            int i = par.indexOf('=');
            String k = i < 0 ? par : par.substring(0, i);
            String v = i < 0 ? "" : par.substring(i + 1);
            destino.put(decodificaForm(k), decodificaForm(v));
        }
    }

    private static String decodificaForm(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Path segments: '+' stays a plus. */
    private static String decodifica(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
