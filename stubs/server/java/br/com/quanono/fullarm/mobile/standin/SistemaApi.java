/*
 * Stand-in for the monitoring backend (not the real service): the user's systems and their modules,
 * push registration, the users of a system, push permissions and sounds per user, the app
 * language, unlinking a phone number and the widgets' permissions.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Set;

final class SistemaApi {

    /** Push categories, in the order of the sound "tipo" codes 1..8 of PUT .../sounds. */
    static final List<String> CATEGORIAS_SOM = List.of(
            "arme", "desarme", "alarme", "panico_emergencia", "problemas_falhas", "abertura_fechamento_portao", "outros", "ronda");
    private static final Set<String> IDIOMAS = Set.of("pt-BR", "es", "en");

    private final Estado estado;

    SistemaApi(Estado estado) {
        this.estado = estado;
    }

    void registra(ServidorHttp http) {
        http.api("GET", "v1/usuario/sistemas", true, this::sistemas);
        http.api("GET", "v3/sistema/{id_sistema}/modulos", true, this::modulos);
        http.api("GET", "v1/sistema/{id_sistema}/permissoes/modulo/push/login", true, this::usuariosDoSistema);
        http.api("POST", "v1/device", true, this::registraPush);
        http.api("GET", "v1/sistema/{id_sistema}/login/{id_login}/permissoes/modulo/push", true, this::modulosPush);
        http.api("GET", "v1/sistema/{id_sistema}/login/{id_login}/permissoes/push", true, this::permissoesPush);
        http.api("PUT", "v1/sistema/{id_sistema}/login/{id_login}/permissoes/push", true, this::salvaPermissoesPush);
        http.api("PATCH", "v1/sistemalogin/push/{id_sistema}/{id_login}", true, this::pushGeral);
        http.api("GET", "v1/sistema/{id_sistema}/login/{id_login}/sounds", true, this::sons);
        http.api("PUT", "v1/sistema/{id_sistema}/login/{id_login}/sounds", true, this::salvaSom);
        http.api("PATCH", "v1/usuario/login/trocaridioma/{idioma}", true, this::trocaIdioma);
        http.api("DELETE", "v1/logincliente/{login}/numero/{numero}/ddi/{ddi}", true, this::desvinculaNumero);
        http.api("GET", "v1/login/widget/permissao", true, this::permissoesWidget);
    }

    static ObjectNode sistemaPublico(ObjectNode s) {
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", s.path("id").asInt());
        r.put("descricao", s.path("descricao").asText());
        r.put("tz", s.path("tz").asText());
        r.put("manutencao", s.path("manutencao").asBoolean());
        return r;
    }

    private Object sistemas(ServidorHttp.Pedido p) {
        ArrayNode r = Estado.NOS.arrayNode();
        for (ObjectNode s : estado.sistemasDo(p.usuario)) r.add(sistemaPublico(s));
        return r;
    }

    /** Modules answer even for a blocked system: that is how the app learns it is blocked. */
    private Object modulos(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema(p.paramInt("id_sistema"), false);
        return Estado.publico(s.path("modulos"));
    }

    static ObjectNode usuarioDoSistema(ObjectNode u) {
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", u.path("id").asInt());
        r.put("descricao", u.path("nome").asText());
        r.put("login", u.path("login").asText());
        r.put("id_login", u.path("id").asInt());
        r.put("desc_login", u.path("nome").asText());
        return r;
    }

    private Object usuariosDoSistema(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        ArrayNode r = Estado.NOS.arrayNode();
        for (ObjectNode u : estado.usuariosDo(s.path("id").asInt())) r.add(usuarioDoSistema(u));
        return r;
    }

    /** POST v1/device: one registration per device uuid, replaced on each call. */
    private Object registraPush(ServidorHttp.Pedido p) {
        String uuid = p.exige("uuid", "Informe o identificador do aparelho.");
        String token = p.exige("token", "Informe o token de push.");
        String idUsuario = p.exige("id_usuario", "Informe o usuário.");
        if (!idUsuario.equals(String.valueOf(p.idUsuario()))) throw ErroApi.semPermissao("Usuário diferente do da sessão.");
        for (int i = 0; i < estado.dispositivosPush.size(); i++) {
            if (estado.dispositivosPush.get(i).path("uuid").asText().equals(uuid)) {
                estado.dispositivosPush.remove(i);
                break;
            }
        }
        ObjectNode d = estado.dispositivosPush.addObject();
        d.put("id_usuario", p.idUsuario());
        d.put("uuid", uuid);
        d.put("token", token);
        for (String c : List.of("descricao", "platform", "version", "versionApp", "idApp")) {
            if (p.campo(c) != null) d.put(c, p.campo(c));
        }
        d.put("data", Estado.agora());
        return Estado.NOS.objectNode().put("mensagem", "Dispositivo registrado.");
    }

    // region push permissions and sounds

    /** The target login's entry for the system; editing someone else needs editar_todos, oneself editar_meu. */
    private ObjectNode acessoAlvo(ServidorHttp.Pedido p, boolean escrita) {
        ObjectNode s = p.sistema("id_sistema");
        int idSistema = s.path("id").asInt();
        int idLogin = p.paramInt("id_login");
        ObjectNode alvo = estado.usuario(idLogin);
        ObjectNode acessoAlvo = alvo == null ? null : Estado.acesso(alvo, idSistema);
        if (acessoAlvo == null) throw ErroApi.naoEncontrado("login", "Usuário não encontrado neste sistema.");
        if (escrita || idLogin != p.idUsuario()) {
            JsonNode meus = Estado.acesso(p.usuario, idSistema).path("push_modulos");
            boolean pode = idLogin == p.idUsuario() ? meus.path("editar_meu").asBoolean(true) : meus.path("editar_todos").asBoolean(false);
            if (!pode) throw ErroApi.semPermissao("Você não pode alterar as notificações deste usuário.");
        }
        return acessoAlvo;
    }

    private Object modulosPush(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        if (p.paramInt("id_login") != p.idUsuario()) throw ErroApi.semPermissao("Consulte apenas o seu próprio acesso.");
        JsonNode m = Estado.acesso(p.usuario, s.path("id").asInt()).path("push_modulos");
        ObjectNode r = Estado.NOS.objectNode();
        r.put("editar_meu", m.path("editar_meu").asBoolean(true));
        r.put("editar_todos", m.path("editar_todos").asBoolean(false));
        return r;
    }

    private static ObjectNode push(ObjectNode acesso) {
        ObjectNode push = Estado.objeto(acesso, "push");
        for (String c : CATEGORIAS_SOM) if (!push.has(c)) push.put(c, true);
        if (!push.has("permissao_total_push")) push.put("permissao_total_push", todas(push));
        return push;
    }

    private static boolean todas(ObjectNode push) {
        for (String c : CATEGORIAS_SOM) if (!push.path(c).asBoolean()) return false;
        return true;
    }

    private Object permissoesPush(ServidorHttp.Pedido p) {
        return push(acessoAlvo(p, false)).deepCopy();
    }

    /** PUT: all eight flags are required. */
    private Object salvaPermissoesPush(ServidorHttp.Pedido p) {
        ObjectNode push = push(acessoAlvo(p, true));
        for (String c : CATEGORIAS_SOM) {
            String v = p.campo(c);
            if (v == null) throw ErroApi.invalido(c, "Informe todas as categorias de notificação.");
        }
        for (String c : CATEGORIAS_SOM) push.put(c, p.campoBool(c));
        push.put("permissao_total_push", todas(push));
        return push.deepCopy();
    }

    /** PATCH v1/sistemalogin/push/{id_sistema}/{id_login}: every category on or off; answers the new state. */
    private Object pushGeral(ServidorHttp.Pedido p) {
        ObjectNode push = push(acessoAlvo(p, true));
        if (p.campo("ativo") == null) throw ErroApi.invalido("ativo", "Informe se as notificações ficam ativas.");
        boolean ativo = p.campoBool("ativo");
        for (String c : CATEGORIAS_SOM) push.put(c, ativo);
        push.put("permissao_total_push", ativo);
        return BooleanNode.valueOf(ativo);
    }

    private static ObjectNode sons(ObjectNode acesso) {
        ObjectNode sons = Estado.objeto(acesso, "sons");
        for (String c : CATEGORIAS_SOM) if (!sons.has(c)) sons.put(c, "normal");
        return sons;
    }

    private Object sons(ServidorHttp.Pedido p) {
        return sons(acessoAlvo(p, false)).deepCopy();
    }

    /** PUT sounds: tipo "1".."8" picks the category, sound the raw sound name. */
    private Object salvaSom(ServidorHttp.Pedido p) {
        ObjectNode sons = sons(acessoAlvo(p, true));
        int tipo = p.campoInt("tipo", "Informe a categoria.");
        if (tipo < 1 || tipo > CATEGORIAS_SOM.size()) throw ErroApi.invalido("tipo", "Categoria inválida.");
        String som = p.exige("sound", "Informe o som.");
        sons.put(CATEGORIAS_SOM.get(tipo - 1), som);
        return sons.deepCopy();
    }

    // endregion

    private Object trocaIdioma(ServidorHttp.Pedido p) {
        String idioma = p.param("idioma");
        if (!IDIOMAS.contains(idioma)) throw ErroApi.invalido("idioma", "Idioma não suportado.");
        p.usuario.put("idioma", idioma);
        return LoginApi.usuarioPublico(p.usuario);
    }

    /** DELETE v1/logincliente/{login}/numero/{numero}/ddi/{ddi}: only the session's own login and a linked number. */
    private Object desvinculaNumero(ServidorHttp.Pedido p) {
        if (p.paramInt("login") != p.idUsuario()) throw ErroApi.semPermissao("Só é possível desvincular o próprio número.");
        String ddi = p.param("ddi").replaceAll("\\D", "");
        String numero = p.param("numero").replaceAll("\\D", "");
        ArrayNode numeros = p.usuario.withArray("numeros");
        for (int i = 0; i < numeros.size(); i++) {
            JsonNode n = numeros.get(i);
            if (n.path("ddi").asText().equals(ddi) && n.path("numero").asText().equals(numero)) {
                numeros.remove(i);
                return Estado.NOS.objectNode().put("mensagem", "Número desvinculado.");
            }
        }
        throw ErroApi.naoEncontrado("numero", "Número não vinculado a este usuário.");
    }

    /** Widget rows follow the modules of the user's systems that are not blocked. */
    private Object permissoesWidget(ServidorHttp.Pedido p) {
        boolean panico = false, entrada = false, rondaAcomp = false, rondaDemanda = false;
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            if (Estado.bloqueado(s)) continue;
            panico |= Estado.moduloAtivo(s, "panico");
            entrada |= Estado.moduloAtivo(s, "entrada_assistida");
            rondaAcomp |= Estado.moduloAtivo(s, "ronda_acompanhamento");
            rondaDemanda |= Estado.moduloAtivo(s, "ronda_demanda");
        }
        ObjectNode r = Estado.NOS.objectNode();
        r.put("entrada_assistida_ativo", entrada);
        r.put("emergencia_ativo", panico);
        r.put("incendio_ativo", panico);
        r.put("panico_ativo", panico);
        r.put("ronda_acompanhamento_ativo", rondaAcomp);
        r.put("ronda_demanda_ativo", rondaDemanda);
        return r;
    }
}
