/*
 * Stand-in for the monitoring backend (not the real service): virtual panels and their commands,
 * automation devices (gates, PGMs, Sonoff, relays, eWeLink, curtains) and their commands, the
 * dashboard's device list, its background configuration and personalisation.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

final class DispositivosApi {

    private static final Set<Integer> AUTOMACOES = Set.of(2, 3, 4, 6, 7, 8);

    private final Estado estado;
    private final Comandos comandos;

    DispositivosApi(Estado estado, Comandos comandos) {
        this.estado = estado;
        this.comandos = comandos;
    }

    void registra(ServidorHttp http) {
        http.api("GET", "v2/sistema/{id_sistema}/painel-virtual", true, this::paineis);
        http.api("POST", "v1/painelvirtual/{id_painel}/comando/{comando}", true, this::comandoPainel);
        http.api("GET", "v3/sistema/{id_sistema}/automacao/geral", true, p -> automacoes(p, AUTOMACOES));
        http.api("GET", "v1/sistema/{id_sistema}/pgm/sonoff", true, p -> automacoes(p, Set.of(3, 4)));
        http.api("GET", "v1/sistema/{id_sistema}/portoes", true, p -> automacoes(p, Set.of(2)));
        http.api("GET", "v1/sistema/{id_sistema}/camera/{id_camera}/modelo/{id_modelo_camera}/automacoes", true,
                this::automacoesDaCamera);
        http.api("POST", "v1/comando", true, this::comandoDispositivo);
        http.api("GET", "v4/sistema/{id_sistema}/mobile/dashboard", true, this::dashboard);
        http.api("GET", "v1/sistema/{id_sistema}/config-dashboard/buscar", true, this::configDashboard);
        http.api("GET", "v1/sistema/{id_sistema}/editar-dashboard/buscar", true, this::personalizacao);
        http.api("POST", "v1/sistema/{id_sistema}/editar-dashboard/cadastrar", true, this::personaliza);
        http.api("PUT", "v1/sistema/{id_sistema}/editar-dashboard/resetar", true, this::restauraPersonalizacao);
    }

    // region rendering

    static ObjectNode camera(ObjectNode sistema, int id) {
        for (JsonNode c : Estado.lista(sistema, "cameras")) if (c.path("id").asInt() == id) return (ObjectNode) c;
        return null;
    }

    static ArrayNode camerasDe(ObjectNode sistema, JsonNode ids) {
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode id : ids) {
            ObjectNode c = camera(sistema, id.asInt());
            if (c != null) r.add(Estado.publico(c));
        }
        return r;
    }

    /** A device as the app's Device subtypes read it; cameras resolved from the server's "_cameras" ids. */
    static ObjectNode dispositivo(ObjectNode sistema, ObjectNode d) {
        ObjectNode r = (ObjectNode) Estado.publico(d);
        ArrayNode cameras = camerasDe(sistema, d.path("_cameras"));
        r.set("cameras", cameras);
        r.put("possui_camera", !cameras.isEmpty());
        return r;
    }

    /** A panel on the dashboard (tipo_periferico 1): the panel plus its available commands as flags. */
    static ObjectNode painelDashboard(ObjectNode painel) {
        ObjectNode r = (ObjectNode) Estado.publico(painel);
        r.put("tipo_periferico", 1);
        JsonNode cd = painel.path("comandos_disponiveis");
        for (String f : List.of("arme", "desarme", "arme_stay", "arme_inibindo_setores", "acionamento_pgm", "acionamento_sirene")) {
            r.put(f, cd.path(f).asBoolean(false));
        }
        return r;
    }

    /** A shortcut on the dashboard (tipo_periferico 5). */
    static ObjectNode atalhoDashboard(ObjectNode sistema, ObjectNode atalho) {
        ObjectNode r = Estado.NOS.objectNode();
        r.put("id", atalho.path("id").asInt());
        r.put("descricao", atalho.path("descricao").asText());
        r.put("tipo_periferico", 5);
        r.put("icone", atalho.path("icone").path("src").asText());
        r.put("cor", atalho.path("icone").path("cor").asText());
        r.set("cameras", camerasDe(sistema, atalho.path("_cameras")));
        return r;
    }

    // endregion

    private Object paineis(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        return Estado.publico(Estado.lista(s, "paineis"));
    }

    /** POST v1/painelvirtual/{id_painel}/comando/{comando}, optional body {"setores": [numbers]}. */
    private Object comandoPainel(ServidorHttp.Pedido p) throws IOException {
        ObjectNode[] achado = estado.painel(p.paramInt("id_painel"));
        if (achado == null || Estado.acesso(p.usuario, achado[0].path("id").asInt()) == null) {
            throw ErroApi.naoEncontrado("painel", "Painel não encontrado.");
        }
        ObjectNode sistema = p.sistema(achado[0].path("id").asInt(), true);
        int comando = p.paramInt("comando");
        JsonNode corpo = p.json;
        if (corpo == null && p.corpo.length > 0) {
            String t = new String(p.corpo, java.nio.charset.StandardCharsets.UTF_8).trim();
            if (t.startsWith("{")) corpo = Estado.JSON.readTree(t);
        }
        List<Integer> setores = new ArrayList<>();
        if (corpo != null) for (JsonNode n : corpo.path("setores")) setores.add(n.asInt());
        return comandos.comandoPainel(p.usuario, sistema, achado[1], comando, setores, true);
    }

    private Object automacoes(ServidorHttp.Pedido p, Set<Integer> tipos) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "automacao");
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode d : Estado.lista(s, "dispositivos")) {
            if (tipos.contains(d.path("tipo_periferico").asInt())) r.add(dispositivo(s, (ObjectNode) d));
        }
        return r;
    }

    /** Devices linked to a camera, plus the shortcuts that show that camera. */
    private Object automacoesDaCamera(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        ObjectNode cam = camera(s, p.paramInt("id_camera"));
        if (cam == null || cam.path("modelo").asInt() != p.paramInt("id_modelo_camera")) {
            throw ErroApi.naoEncontrado("camera", "Câmera não encontrada.");
        }
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode ref : cam.path("_automacoes")) {
            ObjectNode d = Comandos.dispositivo(s, ref.path("tipo_periferico").asInt(), ref.path("id").asInt());
            if (d != null) r.add(dispositivo(s, d));
        }
        for (JsonNode a : Estado.lista(s, "atalhos")) {
            for (JsonNode c : a.path("_cameras")) {
                if (c.asInt() == cam.path("id").asInt() && AtalhosApi.visivel(p.usuario, a)) {
                    r.add(atalhoDashboard(s, (ObjectNode) a));
                    break;
                }
            }
        }
        return r;
    }

    /** POST /api/v1/comando with EnviarComando {comando, idSistemaPortao, idPgm, idDispositivo, idRele, tipo_periferico}. */
    private Object comandoDispositivo(ServidorHttp.Pedido p) {
        JsonNode c = p.json;
        if (c == null || !c.path("comando").canConvertToInt()) throw ErroApi.invalido("comando", "Informe o comando.");
        int comando = c.path("comando").asInt();
        Integer tipo = c.hasNonNull("tipo_periferico") ? c.get("tipo_periferico").asInt() : null;
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            for (JsonNode n : Estado.lista(s, "dispositivos")) {
                ObjectNode d = (ObjectNode) n;
                int t = d.path("tipo_periferico").asInt();
                if (tipo != null ? t != tipo : !Comandos.aceita(t, comando)) continue;
                if (!identifica(c, d, t)) continue;
                p.sistema(s.path("id").asInt(), true);
                p.exigePermissao(s.path("id").asInt(), "automacao");
                return comandos.comandoDispositivo(p.usuario, s, d, comando);
            }
        }
        throw ErroApi.naoEncontrado("dispositivo", "Dispositivo não encontrado.");
    }

    private static boolean igual(JsonNode c, String campo, int valor) {
        return c.hasNonNull(campo) && c.get(campo).asInt() == valor;
    }

    private static boolean identifica(JsonNode c, ObjectNode d, int tipo) {
        int id = d.path("id").asInt();
        return switch (tipo) {
            case 2 -> igual(c, "idSistemaPortao", d.path("id_sistema_portao").asInt()) || igual(c, "idSistemaPortao", id)
                    || igual(c, "id", id);
            case 3 -> igual(c, "idPgm", id) || igual(c, "id", id);
            case 6 -> igual(c, "idRele", id) || igual(c, "idDispositivo", id) || igual(c, "id", id);
            default -> igual(c, "idDispositivo", id) || igual(c, "id", id);
        };
    }

    /** GET v4/sistema/{id}/mobile/dashboard: the system's "dashboard" list of {tipo_periferico, id} references, resolved. */
    private Object dashboard(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode ref : Estado.lista(s, "dashboard")) {
            int tipo = ref.path("tipo_periferico").asInt();
            int id = ref.path("id").asInt();
            switch (tipo) {
                case 1 -> {
                    ObjectNode painel = Estado.porId(Estado.lista(s, "paineis"), id);
                    if (painel != null) r.add(painelDashboard(painel));
                }
                case 5 -> {
                    ObjectNode atalho = Estado.porId(Estado.lista(s, "atalhos"), id);
                    if (atalho != null && AtalhosApi.visivel(p.usuario, atalho)) r.add(atalhoDashboard(s, atalho));
                }
                case 9 -> {
                    if (AtendimentoApi.eventoPermitido(s, ref.path("tipo_solicitacao_evento").asInt())) r.add(Estado.publico(ref));
                }
                default -> {
                    ObjectNode d = Comandos.dispositivo(s, tipo, id);
                    if (d != null && p.temPermissao(s.path("id").asInt(), "automacao")) r.add(dispositivo(s, d));
                }
            }
        }
        return r;
    }

    private static ObjectNode fundo(ObjectNode sistema) {
        ObjectNode f = Estado.objeto(sistema, "_personalizacao");
        ObjectNode r = Estado.NOS.objectNode();
        r.put("tipo_fundo", f.path("tipo_fundo").asInt(0));
        r.set("imagem", f.hasNonNull("imagem") ? f.get("imagem") : Estado.NOS.nullNode());
        r.set("cor", f.hasNonNull("cor") ? f.get("cor") : Estado.NOS.nullNode());
        return r;
    }

    /** DashboardFundo: {"dashboard": {"background", "logomarca", "pode_mostrar_atalho_solitacoes"}}. */
    private Object configDashboard(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        JsonNode cfg = s.path("dashboard_config");
        ObjectNode r = Estado.NOS.objectNode();
        ObjectNode d = r.putObject("dashboard");
        d.set("background", fundo(s));
        d.set("logomarca", cfg.has("logomarca") ? Estado.publico(cfg.get("logomarca")) : Estado.NOS.objectNode().put("visivel", false));
        d.put("pode_mostrar_atalho_solitacoes", cfg.path("pode_mostrar_atalho_solitacoes").asBoolean(true));
        return r;
    }

    private Object personalizacao(ServidorHttp.Pedido p) {
        return fundo(p.sistema("id_sistema"));
    }

    /** POST cadastrar: tipo_fundo 1 with a data-URI image (stored and served as a file), 2 with a colour name. */
    private Object personaliza(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "editar_dashboard");
        int tipo = p.campoInt("tipo_fundo", "Informe o tipo de fundo.");
        ObjectNode f = Estado.objeto(s, "_personalizacao");
        if (tipo == 1) {
            String dado = p.exige("imagem_fundo", "Selecione uma imagem.");
            int virgula = dado.indexOf(',');
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(virgula >= 0 ? dado.substring(virgula + 1) : dado);
            } catch (IllegalArgumentException e) {
                throw ErroApi.invalido("imagem_fundo", "Imagem inválida.");
            }
            if (bytes.length == 0) throw ErroApi.invalido("imagem_fundo", "Imagem inválida.");
            String nome = "fundo-" + s.path("id").asInt() + "-" + estado.novoId() + ".jpg";
            estado.arquivos.put(nome, bytes);
            f.put("tipo_fundo", 1);
            f.put("imagem", estado.base + "arquivos/" + nome);
            f.putNull("cor");
        } else if (tipo == 2) {
            String cor = p.exige("cor_fundo", "Selecione uma cor.");
            f.put("tipo_fundo", 2);
            f.putNull("imagem");
            f.put("cor", cor);
        } else {
            throw ErroApi.invalido("tipo_fundo", "Tipo de fundo inválido.");
        }
        return fundo(s);
    }

    private Object restauraPersonalizacao(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "editar_dashboard");
        s.remove("_personalizacao");
        return fundo(s);
    }
}
