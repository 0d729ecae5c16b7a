/*
 * Stand-in for the monitoring backend (not the real service): shortcuts ("atalhos": a list of
 * commands run together, owned by one login and shared with others, optionally shown in the
 * widgets in the login's order) and scenarios ("cenários": commands run when a panel is armed,
 * disarmed or fires).
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AtalhosApi {

    private static final Pattern ACAO = Pattern.compile("acoes\\[(\\d+)]\\[(\\w+)]");
    private static final Pattern LOGIN = Pattern.compile("logins_compartilhados\\[(\\d+)]\\[id_login]");
    private static final Pattern CAMERA = Pattern.compile("cameras\\[(\\d+)]\\[id]");
    private static final Pattern ORDEM = Pattern.compile("ordenacao\\[(\\d+)]\\[(\\w+)]");
    private static final Set<Integer> COMANDOS_PAINEL = Set.of(1, 2, 3, 4, 25, 26, 37, 38, 39, 56, 57);

    private final Estado estado;
    private final Comandos comandos;

    AtalhosApi(Estado estado, Comandos comandos) {
        this.estado = estado;
        this.comandos = comandos;
    }

    void registra(ServidorHttp http) {
        http.api("GET", "v2/login/atalho", true, this::atalhosDoLogin);
        http.api("GET", "v1/login/sistema/atalho", true, this::atalhosPorSistema);
        http.api("POST", "v1/login/atalho/ordenacao", true, this::ordena);
        http.api("GET", "v2/sistema/{id_sistema}/trigger/atalho", true, this::lista);
        http.api("GET", "v2/sistema/trigger/atalho/{id}", true, this::atalho);
        http.api("POST", "v2/sistema/trigger/atalho", true, p -> salvaAtalho(p, null));
        http.api("PUT", "v2/sistema/trigger/atalho/{id}", true, p -> salvaAtalho(p, p.paramInt("id")));
        http.api("DELETE", "v2/sistema/trigger/atalho/{id}", true, this::excluiAtalho);
        http.api("POST", "v1/trigger/{id}", true, this::executa);

        http.api("GET", "v2/sistema/{id_sistema}/trigger/cenario", true, this::cenarios);
        http.api("GET", "v2/sistema/trigger/cenario/{id}", true, this::cenario);
        http.api("POST", "v2/sistema/trigger/cenario", true, p -> salvaCenario(p, null));
        http.api("PUT", "v2/sistema/trigger/cenario/{id}", true, p -> salvaCenario(p, p.paramInt("id")));
        http.api("DELETE", "v2/sistema/trigger/cenario/{id}", true, this::excluiCenario);
    }

    // region shortcuts

    static boolean visivel(ObjectNode usuario, JsonNode atalho) {
        int id = usuario.path("id").asInt();
        if (atalho.path("_dono").asInt() == id) return true;
        for (JsonNode u : atalho.path("_compartilhado")) if (u.asInt() == id) return true;
        return false;
    }

    /** [system, shortcut] among the user's systems, or 404. */
    private ObjectNode[] achaAtalho(ServidorHttp.Pedido p, int id) {
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            ObjectNode a = Estado.porId(Estado.lista(s, "atalhos"), id);
            if (a != null && visivel(p.usuario, a)) return new ObjectNode[]{s, a};
        }
        throw ErroApi.naoEncontrado("atalho", "Atalho não encontrado.");
    }

    private static ObjectNode icone(JsonNode atalho) {
        ObjectNode i = Estado.NOS.objectNode();
        i.put("src", atalho.path("icone").path("src").asText("ic_star"));
        i.put("cor", atalho.path("icone").path("cor").asText("dark"));
        return i;
    }

    private static ObjectNode itemDaLista(JsonNode a) {
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", a.path("id").asInt());
        r.put("descricao", a.path("descricao").asText());
        r.set("icone", icone(a));
        r.put("sem_acoes", a.path("acoes").isEmpty());
        return r;
    }

    /** The login's order from POST v1/login/atalho/ordenacao; unordered shortcuts follow by id. */
    private List<ObjectNode[]> atalhosOrdenados(ServidorHttp.Pedido p) {
        List<ObjectNode[]> r = new ArrayList<>();
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            if (Estado.bloqueado(s)) continue;
            for (JsonNode a : Estado.lista(s, "atalhos")) if (visivel(p.usuario, a)) r.add(new ObjectNode[]{s, (ObjectNode) a});
        }
        JsonNode ordem = p.usuario.path("_ordem_atalhos");
        r.sort(Comparator.<ObjectNode[]>comparingInt(x -> ordem.path(x[1].path("id").asText()).asInt(Integer.MAX_VALUE))
                .thenComparingInt(x -> x[1].path("id").asInt()));
        return r;
    }

    /** GET v2/login/atalho: AtalhoLogin rows for the widgets; ativo = enabled as a widget. */
    private Object atalhosDoLogin(ServidorHttp.Pedido p) {
        ArrayNode r = Estado.NOS.arrayNode();
        for (ObjectNode[] x : atalhosOrdenados(p)) {
            ObjectNode a = r.addObject();
            a.put("ativo", x[1].path("habilitado_como_widget").asBoolean());
            a.put("cor", icone(x[1]).path("cor").asText());
            a.put("desc_sistema", x[0].path("descricao").asText());
            a.put("descricao", x[1].path("descricao").asText());
            a.put("icone", icone(x[1]).path("src").asText());
            a.put("id", x[1].path("id").asInt());
            a.put("mensagem", x[1].path("mensagem").asText(""));
            a.put("sistema", x[0].path("id").asInt());
        }
        return r;
    }

    /** GET v1/login/sistema/atalho: the shortcuts grouped by system, for the single-shortcut widget. */
    private Object atalhosPorSistema(ServidorHttp.Pedido p) {
        ArrayNode r = Estado.NOS.arrayNode();
        ObjectNode grupo = null;
        int sistemaAtual = Integer.MIN_VALUE;
        List<ObjectNode[]> todos = atalhosOrdenados(p);
        todos.sort(Comparator.comparingInt(x -> x[0].path("id").asInt()));
        for (ObjectNode[] x : todos) {
            if (x[0].path("id").asInt() != sistemaAtual) {
                sistemaAtual = x[0].path("id").asInt();
                grupo = r.addObject();
                grupo.put("desc_sistema", x[0].path("descricao").asText());
                grupo.putArray("atalhos");
            }
            ObjectNode a = grupo.withArray("atalhos").addObject();
            a.put("id", x[1].path("id").asInt());
            a.put("descricao", x[1].path("descricao").asText());
            a.put("icone", icone(x[1]).path("src").asText());
            a.put("cor", icone(x[1]).path("cor").asText());
        }
        return r;
    }

    /** POST v1/login/atalho/ordenacao with ordenacao[i][id_trigger], ordenacao[i][ordem]. */
    private Object ordena(ServidorHttp.Pedido p) {
        Map<Integer, int[]> itens = new TreeMap<>();
        for (Map.Entry<String, String> e : p.form.entrySet()) {
            Matcher m = ORDEM.matcher(e.getKey());
            if (!m.matches()) continue;
            int[] par = itens.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new int[]{-1, -1});
            try {
                if (m.group(2).equals("id_trigger")) par[0] = Integer.parseInt(e.getValue());
                if (m.group(2).equals("ordem")) par[1] = Integer.parseInt(e.getValue());
            } catch (NumberFormatException ex) {
                throw ErroApi.invalido("ordenacao", "Ordenação inválida.");
            }
        }
        if (itens.isEmpty()) throw ErroApi.invalido("ordenacao", "Informe a ordenação.");
        ObjectNode ordem = Estado.objeto(p.usuario, "_ordem_atalhos");
        for (int[] par : itens.values()) {
            if (par[0] < 0 || par[1] < 0) throw ErroApi.invalido("ordenacao", "Ordenação inválida.");
            achaAtalho(p, par[0]);
            ordem.put(String.valueOf(par[0]), par[1]);
        }
        return Estado.NOS.objectNode().put("mensagem", "Ordenação salva.");
    }

    /** GET v2/sistema/{id}/trigger/atalho: {meus_atalhos, atalhos_compartilhados}. */
    private Object lista(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "atalhos");
        ObjectNode r = Estado.NOS.objectNode();
        ArrayNode meus = r.putArray("meus_atalhos");
        ArrayNode compartilhados = r.putArray("atalhos_compartilhados");
        for (JsonNode a : Estado.lista(s, "atalhos")) {
            if (a.path("_dono").asInt() == p.idUsuario()) meus.add(itemDaLista(a));
            else if (visivel(p.usuario, a)) compartilhados.add(itemDaLista(a));
        }
        return r;
    }

    /** GET v2/sistema/trigger/atalho/{id}: the whole shortcut for the edit form. */
    private Object atalho(ServidorHttp.Pedido p) {
        ObjectNode[] x = achaAtalho(p, p.paramInt("id"));
        p.sistema(x[0].path("id").asInt(), true);
        p.exigePermissao(x[0].path("id").asInt(), "atalhos");
        ObjectNode a = x[1];
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", a.path("id").asInt());
        r.put("id_sistema", x[0].path("id").asInt());
        r.put("descricao", a.path("descricao").asText());
        r.set("icone", icone(a));
        r.set("acoes", Estado.publico(a.path("acoes")));
        r.set("cameras", DispositivosApi.camerasDe(x[0], a.path("_cameras")));
        ArrayNode logins = r.putArray("logins_compartilhados");
        for (JsonNode u : a.path("_compartilhado")) {
            ObjectNode usuario = estado.usuario(u.asInt());
            if (usuario != null) logins.add(SistemaApi.usuarioDoSistema(usuario));
        }
        r.put("habilitado_como_widget", a.path("habilitado_como_widget").asBoolean());
        return r;
    }

    /** acoes[i][id_dispositivo|tipo_comando|tipo_periferico] checked against the system's panels and devices. */
    private ArrayNode leAcoes(ServidorHttp.Pedido p, ObjectNode sistema) {
        Map<Integer, ObjectNode> porIndice = new TreeMap<>();
        for (Map.Entry<String, String> e : p.form.entrySet()) {
            Matcher m = ACAO.matcher(e.getKey());
            if (!m.matches()) continue;
            ObjectNode a = porIndice.computeIfAbsent(Integer.parseInt(m.group(1)), k -> Estado.NOS.objectNode());
            try {
                a.put(m.group(2), Integer.parseInt(e.getValue()));
            } catch (NumberFormatException ex) {
                throw ErroApi.invalido("acoes", "Ação inválida.");
            }
        }
        if (porIndice.isEmpty()) throw ErroApi.invalido("acoes", "Adicione ao menos uma ação.");
        ArrayNode acoes = Estado.NOS.arrayNode();
        for (ObjectNode a : porIndice.values()) {
            int tipo = a.path("tipo_periferico").asInt(-1);
            int id = a.path("id_dispositivo").asInt(-1);
            int comando = a.path("tipo_comando").asInt(-1);
            String descricao;
            if (tipo == 1) {
                ObjectNode painel = Estado.porId(Estado.lista(sistema, "paineis"), id);
                if (painel == null) throw ErroApi.invalido("acoes", "Painel da ação não encontrado.");
                if (!COMANDOS_PAINEL.contains(comando)) throw ErroApi.invalido("acoes", "Comando inválido para o painel.");
                descricao = painel.path("descricao").asText();
            } else {
                ObjectNode d = Comandos.dispositivo(sistema, tipo, id);
                if (d == null) throw ErroApi.invalido("acoes", "Dispositivo da ação não encontrado.");
                if (!Comandos.aceita(tipo, comando)) throw ErroApi.invalido("acoes", "Comando inválido para o dispositivo.");
                descricao = d.path("descricao").asText();
            }
            ObjectNode acao = acoes.addObject();
            acao.put("desc_dispositivo", descricao);
            acao.put("id_dispositivo", id);
            acao.put("tipo_comando", comando);
            acao.put("tipo_periferico", tipo);
        }
        return acoes;
    }

    private static List<Integer> indices(ServidorHttp.Pedido p, Pattern padrao, String campo) {
        Map<Integer, Integer> r = new TreeMap<>();
        for (Map.Entry<String, String> e : p.form.entrySet()) {
            Matcher m = padrao.matcher(e.getKey());
            if (!m.matches()) continue;
            try {
                r.put(Integer.parseInt(m.group(1)), Integer.parseInt(e.getValue()));
            } catch (NumberFormatException ex) {
                throw ErroApi.invalido(campo, "Valor inválido.");
            }
        }
        return new ArrayList<>(r.values());
    }

    /** POST (novo) or PUT {id}: only the owner edits; shared logins must use the system; cameras must exist. */
    private Object salvaAtalho(ServidorHttp.Pedido p, Integer id) {
        int idSistema = p.campoInt("id_sistema", "Informe o sistema.");
        ObjectNode s = p.sistema(idSistema, true);
        p.exigePermissao(idSistema, "atalhos");
        ObjectNode atalho = null;
        if (id != null) {
            ObjectNode[] x = achaAtalho(p, id);
            if (x[0] != s) throw ErroApi.invalido("id_sistema", "O atalho pertence a outro sistema.");
            if (x[1].path("_dono").asInt() != p.idUsuario()) throw ErroApi.semPermissao("Só o criador pode editar o atalho.");
            atalho = x[1];
        }
        String descricao = p.exige("descricao", "Informe a descrição do atalho.");
        ArrayNode acoes = leAcoes(p, s);
        ArrayNode compartilhado = Estado.NOS.arrayNode();
        for (int u : indices(p, LOGIN, "logins_compartilhados")) {
            ObjectNode usuario = estado.usuario(u);
            if (usuario == null || Estado.acesso(usuario, idSistema) == null) {
                throw ErroApi.invalido("logins_compartilhados", "Usuário não pertence ao sistema.");
            }
            if (u != p.idUsuario()) compartilhado.add(u);
        }
        ArrayNode cameras = Estado.NOS.arrayNode();
        for (int c : indices(p, CAMERA, "cameras")) {
            if (DispositivosApi.camera(s, c) == null) throw ErroApi.invalido("cameras", "Câmera não encontrada.");
            cameras.add(c);
        }
        if (atalho == null) {
            atalho = Estado.lista(s, "atalhos").addObject();
            atalho.put("id", estado.novoId());
            atalho.put("_dono", p.idUsuario());
        }
        atalho.put("descricao", descricao);
        ObjectNode icone = atalho.putObject("icone");
        icone.put("src", p.campo("icone[src]") == null || p.campo("icone[src]").isBlank() ? "ic_star" : p.campo("icone[src]"));
        icone.put("cor", p.campo("icone[cor]") == null || p.campo("icone[cor]").isBlank() ? "dark" : p.campo("icone[cor]"));
        atalho.put("habilitado_como_widget", p.campoBool("habilitado_como_widget"));
        atalho.set("acoes", acoes);
        atalho.set("_compartilhado", compartilhado);
        atalho.set("_cameras", cameras);
        return Estado.NOS.objectNode().put("id", atalho.path("id").asInt()).put("mensagem", "Atalho salvo.");
    }

    private Object excluiAtalho(ServidorHttp.Pedido p) {
        ObjectNode[] x = achaAtalho(p, p.paramInt("id"));
        p.sistema(x[0].path("id").asInt(), true);
        p.exigePermissao(x[0].path("id").asInt(), "atalhos");
        if (x[1].path("_dono").asInt() != p.idUsuario()) throw ErroApi.semPermissao("Só o criador pode excluir o atalho.");
        Estado.remove(Estado.lista(x[0], "atalhos"), x[1]);
        ArrayNode painel = Estado.lista(x[0], "dashboard");
        for (int i = painel.size() - 1; i >= 0; i--) {
            JsonNode r = painel.get(i);
            if (r.path("tipo_periferico").asInt() == 5 && r.path("id").asInt() == x[1].path("id").asInt()) painel.remove(i);
        }
        return Estado.NOS.objectNode().put("mensagem", "Atalho excluído.");
    }

    /** POST v1/trigger/{id}: runs every action of the shortcut. */
    private Object executa(ServidorHttp.Pedido p) {
        ObjectNode[] x = achaAtalho(p, p.paramInt("id"));
        ObjectNode s = p.sistema(x[0].path("id").asInt(), true);
        JsonNode acoes = x[1].path("acoes");
        if (acoes.isEmpty()) throw ErroApi.invalido("atalho", "Atalho sem ações.");
        ArrayNode emitidos = Estado.NOS.arrayNode();
        for (JsonNode a : acoes) {
            ObjectNode c = comandos.executaAcao(p.usuario, s, a, true);
            if (c != null) emitidos.add(c);
        }
        estado.registraHistorico(s, Comandos.HIST_AUTOMACAO, "Atalho executado: " + x[1].path("descricao").asText()
                + " por " + p.usuario.path("nome").asText());
        ObjectNode r = Estado.NOS.objectNode().put("mensagem", "Atalho executado.");
        r.set("comandos", emitidos);
        return r;
    }

    // endregion

    // region scenarios

    private ObjectNode[] achaCenario(ServidorHttp.Pedido p, int id) {
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            ObjectNode c = Estado.porId(Estado.lista(s, "cenarios"), id);
            if (c != null) {
                p.sistema(s.path("id").asInt(), true);
                p.exigePermissao(s.path("id").asInt(), "cenarios");
                return new ObjectNode[]{s, c};
            }
        }
        throw ErroApi.naoEncontrado("cenario", "Cenário não encontrado.");
    }

    private static ObjectNode cenarioPublico(JsonNode c, boolean comAcoes) {
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", c.path("id").asInt());
        r.put("descricao", c.path("descricao").asText());
        r.put("ativo", c.path("ativo").asBoolean());
        r.put("tipo_evento", c.path("tipo_evento").asInt());
        r.put("id_painel_virtual", c.path("id_painel_virtual").asInt());
        r.put("desc_painel_virtual", c.path("desc_painel_virtual").asText());
        r.put("sem_acoes", c.path("acoes").isEmpty());
        if (comAcoes) r.set("acoes", Estado.publico(c.path("acoes")));
        return r;
    }

    private Object cenarios(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "cenarios");
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode c : Estado.lista(s, "cenarios")) r.add(cenarioPublico(c, false));
        return r;
    }

    private Object cenario(ServidorHttp.Pedido p) {
        return cenarioPublico(achaCenario(p, p.paramInt("id"))[1], true);
    }

    private Object salvaCenario(ServidorHttp.Pedido p, Integer id) {
        int idSistema = p.campoInt("id_sistema", "Informe o sistema.");
        ObjectNode s = p.sistema(idSistema, true);
        p.exigePermissao(idSistema, "cenarios");
        ObjectNode cenario = null;
        if (id != null) {
            ObjectNode[] x = achaCenario(p, id);
            if (x[0] != s) throw ErroApi.invalido("id_sistema", "O cenário pertence a outro sistema.");
            cenario = x[1];
        }
        String descricao = p.exige("descricao", "Informe o nome do cenário.");
        int evento = p.campoInt("tipo_evento", "Informe quando o cenário é executado.");
        if (evento < Comandos.EVENTO_ARME || evento > Comandos.EVENTO_DISPARO) {
            throw ErroApi.invalido("tipo_evento", "Evento inválido.");
        }
        int idPainel = p.campoInt("id_painel_virtual", "Selecione um painel para o cenário.");
        ObjectNode painel = Estado.porId(Estado.lista(s, "paineis"), idPainel);
        if (painel == null) throw ErroApi.invalido("id_painel_virtual", "Selecione um painel para o cenário.");
        ArrayNode acoes = leAcoes(p, s);
        // One scenario per panel and event: another one there is a conflict (the app names the event).
        for (JsonNode c : Estado.lista(s, "cenarios")) {
            if (c != cenario && c.path("id_painel_virtual").asInt() == idPainel && c.path("tipo_evento").asInt() == evento) {
                throw new ErroApi(409, "tipo_evento", "Já existe um cenário para este evento do painel.");
            }
        }
        if (cenario == null) {
            cenario = Estado.lista(s, "cenarios").addObject();
            cenario.put("id", estado.novoId());
        }
        cenario.put("descricao", descricao);
        cenario.put("ativo", p.campoBool("ativo"));
        cenario.put("tipo_evento", evento);
        cenario.put("id_painel_virtual", idPainel);
        cenario.put("desc_painel_virtual", painel.path("descricao").asText());
        cenario.set("acoes", acoes);
        return Estado.NOS.objectNode().put("id", cenario.path("id").asInt()).put("mensagem", "Cenário salvo.");
    }

    private Object excluiCenario(ServidorHttp.Pedido p) {
        ObjectNode[] x = achaCenario(p, p.paramInt("id"));
        p.exigePermissao(x[0].path("id").asInt(), "excluir_cenarios");
        Estado.remove(Estado.lista(x[0], "cenarios"), x[1]);
        return Estado.NOS.objectNode().put("mensagem", "Cenário excluído.");
    }

    // endregion
}
