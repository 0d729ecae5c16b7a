/*
 * Stand-in for the monitoring backend (not the real service): login by phone number and SMS code,
 * linking a number to a web login, and the session tokens (access token with a lifetime, refresh
 * token that renews it).
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.HexFormat;

final class LoginApi {

    private static final SecureRandom SORTEIO = new SecureRandom();

    private final Estado estado;

    LoginApi(Estado estado) {
        this.estado = estado;
    }

    void registra(ServidorHttp http) {
        http.api("POST", "v1/login/codigo", false, this::pedeCodigo);
        http.api("POST", "v1/login/codigo/confirmar", false, this::confirmaCodigo);
        http.api("POST", "v1/login/codigo/reenviar", false, this::reenviaCodigo);
        http.api("POST", "v1/login/numero", false, this::vinculaNumero);
        http.api("GET", "v1/login/token/{refresh_token}", false, this::renovaToken);
    }

    /** POST v1/login/codigo: a code for a known number, as the SMS would carry it. */
    private Object pedeCodigo(ServidorHttp.Pedido p) {
        verificaApp(p);
        String ddi = digitos(p.exige("ddi", "Informe o DDI."));
        String numero = digitos(p.exige("numero", "Informe o número do celular."));
        ObjectNode usuario = estado.usuarioPorNumero(ddi, numero);
        if (usuario == null && numero.startsWith(ddi) && numero.length() > ddi.length() + 8) {
            numero = numero.substring(ddi.length());
            usuario = estado.usuarioPorNumero(ddi, numero);
        }
        if (usuario == null) throw ErroApi.naoEncontrado("numero", "Número de celular não cadastrado.");

        ObjectNode codigo = Estado.NOS.objectNode();
        codigo.put("id", estado.novoIdCodigo());
        codigo.put("numero", numero);
        codigo.put("quantidade_reenvio", 0);
        codigo.put("_ddi", ddi);
        codigo.put("_id_usuario", usuario.path("id").asInt());
        novoValor(codigo);
        estado.codigos.put(codigo.path("id").asLong(), codigo);
        return Estado.publico(codigo);
    }

    /** POST v1/login/codigo/confirmar: the code must be the last one issued for the number and still valid. */
    private Object confirmaCodigo(ServidorHttp.Pedido p) {
        String ddi = digitos(p.exige("ddi", "Informe o DDI."));
        String numero = digitos(p.exige("numero", "Informe o número do celular."));
        String digitado = p.exige("codigo", "Informe o código de confirmação.");
        ObjectNode codigo = ultimoCodigo(ddi, numero);
        if (codigo == null && numero.startsWith(ddi)) codigo = ultimoCodigo(ddi, numero.substring(ddi.length()));
        if (codigo == null || codigo.path("_usado").asBoolean()) {
            throw ErroApi.invalido("codigo", "Nenhum código pendente para este número. Solicite um novo código.");
        }
        if (!codigo.path("codigo").asText().equals(digitado.trim())) {
            throw ErroApi.invalido("codigo", "Código de confirmação inválido.");
        }
        if (Instant.now().isAfter(Instant.ofEpochMilli(codigo.path("_expira").asLong()))) {
            throw ErroApi.invalido("codigo", "Código de confirmação expirado. Solicite um novo código.");
        }
        codigo.put("_usado", true);
        ObjectNode usuario = estado.usuario(codigo.path("_id_usuario").asInt());
        return tokenEUsuario(novaSessao(usuario), usuario);
    }

    /** POST v1/login/codigo/reenviar: a new value for the same code id, once the wait is over. */
    private Object reenviaCodigo(ServidorHttp.Pedido p) {
        verificaApp(p);
        String id = p.exige("id", "Informe o código a reenviar.");
        ObjectNode codigo;
        try {
            codigo = estado.codigos.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            codigo = null;
        }
        if (codigo == null || codigo.path("_usado").asBoolean()) {
            throw ErroApi.naoEncontrado("id", "Código não encontrado. Solicite um novo código.");
        }
        Instant proximo = Instant.ofEpochMilli(codigo.path("_proximo_reenvio").asLong());
        if (Instant.now().isBefore(proximo)) {
            throw ErroApi.invalido("reenvio", "Aguarde para solicitar o reenvio do código.");
        }
        int feitos = codigo.path("quantidade_reenvio").asInt();
        if (feitos >= estado.configInt("max_reenvios", 3)) {
            throw ErroApi.invalido("reenvio", "Limite de reenvios atingido. Solicite um novo código.");
        }
        codigo.put("quantidade_reenvio", feitos + 1);
        novoValor(codigo);
        return Estado.publico(codigo);
    }

    /** POST v1/login/numero: links a phone number to a web login after checking its password. */
    private Object vinculaNumero(ServidorHttp.Pedido p) {
        String login = p.exige("login", "Informe o usuário.");
        String senha = p.exige("password", "Informe a senha.");
        String ddi = digitos(p.exige("ddi", "Informe o DDI."));
        String numero = digitos(p.exige("numero", "Informe o número do celular."));
        ObjectNode usuario = estado.usuarioPorLogin(login);
        if (usuario == null || !usuario.path("senha").asText().equals(senha)) {
            throw ErroApi.invalido("login", "Usuário ou senha inválidos.");
        }
        ObjectNode dono = estado.usuarioPorNumero(ddi, numero);
        if (dono != null && dono != usuario) {
            throw ErroApi.invalido("mobile", "Este número já está vinculado a outro usuário.");
        }
        if (dono == null) {
            ObjectNode n = usuario.withArray("numeros").addObject();
            n.put("ddi", ddi);
            n.put("numero", numero);
        }
        return null;
    }

    /** GET v1/login/token/{refresh_token}: new tokens; an unknown or expired refresh token is 400 (session over). */
    private Object renovaToken(ServidorHttp.Pedido p) {
        Estado.Sessao antiga = estado.porRefresh.get(p.param("refresh_token"));
        if (antiga == null || !Instant.now().isBefore(antiga.expiraRefresh)) {
            throw ErroApi.invalido("token", "Sessão expirada. Faça o login novamente.");
        }
        estado.porRefresh.remove(antiga.refresh);
        estado.porAcesso.remove(antiga.acesso);
        ObjectNode usuario = estado.usuario(antiga.idUsuario);
        if (usuario == null) throw ErroApi.invalido("token", "Sessão expirada. Faça o login novamente.");
        return tokenEUsuario(novaSessao(usuario), usuario);
    }

    // region helpers

    private void verificaApp(ServidorHttp.Pedido p) {
        String app = p.exige("appId", "Informe o aplicativo.");
        ArrayNode aceitos = Estado.lista(estado.config, "app_ids");
        if (aceitos.isEmpty()) return;
        for (JsonNode a : aceitos) if (a.asText().equals(app)) return;
        throw ErroApi.invalido("mobile", "Aplicativo não autorizado.");
    }

    private void novoValor(ObjectNode codigo) {
        int digitos = estado.configInt("digitos_codigo", 5);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digitos; i++) sb.append(SORTEIO.nextInt(10));
        Instant agora = Instant.now();
        Instant expira = agora.plus(estado.validade("validade_codigo_s", 600));
        Instant proximo = agora.plus(estado.validade("intervalo_reenvio_s", 60));
        codigo.put("codigo", sb.toString());
        codigo.put("data_expira", Estado.formata(expira));
        codigo.put("data_proximo_reenvio", Estado.formata(proximo));
        codigo.put("_expira", expira.toEpochMilli());
        codigo.put("_proximo_reenvio", proximo.toEpochMilli());
        codigo.put("_emitido", agora.toEpochMilli());
        codigo.put("_usado", false);
    }

    /** The last code issued for the number (by issue order), or null. */
    ObjectNode ultimoCodigo(String ddi, String numero) {
        ObjectNode achado = null;
        for (ObjectNode c : estado.codigos.values()) {
            if (c.path("_ddi").asText().equals(ddi) && c.path("numero").asText().equals(numero)) {
                if (achado == null || c.path("_emitido").asLong() >= achado.path("_emitido").asLong()) achado = c;
            }
        }
        return achado;
    }

    private Estado.Sessao novaSessao(ObjectNode usuario) {
        Instant agora = Instant.now();
        Duration vidaAcesso = estado.validade("validade_token_s", 3600);
        Duration vidaRefresh = estado.validade("validade_refresh_s", 2592000);
        Estado.Sessao s = new Estado.Sessao(usuario.path("id").asInt(), segredo(), segredo(),
                agora.plus(vidaAcesso), agora.plus(vidaRefresh));
        estado.porAcesso.put(s.acesso, s);
        estado.porRefresh.put(s.refresh, s);
        return s;
    }

    private static String segredo() {
        byte[] b = new byte[24];
        SORTEIO.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /**
     * {"token": {...}, "user": {...}}. expires_in is the access token's end as a date the app
     * reads with toDate.
     */
    private static ObjectNode tokenEUsuario(Estado.Sessao s, ObjectNode usuario) {
        ObjectNode r = Estado.NOS.objectNode();
        ObjectNode t = r.putObject("token");
        t.put("access_token", s.acesso);
        t.put("refresh_token", s.refresh);
        t.put("token_type", "Bearer");
        t.put("scope", "mobile");
        t.put("expires_in", Estado.formata(s.expiraAcesso));
        r.set("user", usuarioPublico(usuario));
        return r;
    }

    static ObjectNode usuarioPublico(ObjectNode usuario) {
        ObjectNode u = Estado.NOS.objectNode();
        u.put("id", usuario.path("id").asInt());
        u.put("nome", usuario.path("nome").asText());
        u.put("permissao", usuario.path("permissao").asInt());
        u.put("idioma", usuario.path("idioma").asText("pt-BR"));
        return u;
    }

    private static String digitos(String s) {
        return s.replaceAll("\\D", "");
    }

    // endregion
}
