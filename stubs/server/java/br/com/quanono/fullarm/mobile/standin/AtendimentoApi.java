/*
 * Stand-in for the monitoring backend (not the real service): help requests sent to the monitoring
 * centre (panic, fire, medical, assisted entry), the chat with the centre (messages published by
 * the app on "/mensagens/ftalk" are stored and relayed on the conversation's topic; files are
 * uploaded and fetched over HTTP) and service orders.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AtendimentoApi {

    static final String TOPICO_ENVIO = "/mensagens/ftalk";
    private static final Map<Integer, String> EVENTOS = Map.of(
            1, "Pânico", 3, "Incêndio", 5, "Emergência médica", 6, "Entrada assistida");

    private final Estado estado;

    AtendimentoApi(Estado estado) {
        this.estado = estado;
    }

    void registra(ServidorHttp http) {
        http.api("POST", "v1/eventos/fullarm", true, this::enviaEvento);
        http.api("GET", "v1/sistema/{id_sistema}/conversa/{id_conversa}/busca/limit/{limite}/offset/{inicio}", true, this::mensagens);
        http.api("POST", "v1/conversa/arquivo", true, this::enviaArquivo);
        http.api("POST", "v1/conversa/arquivo/buscar", true, this::buscaArquivo);
        http.api("GET", "v1/sistema/{id_sistema}/fullcontrol/problemas", true, this::problemas);
        http.api("POST", "v1/sistema/{id_sistema}/fullcontrol/os", true, this::abreOrdemDeServico);
    }

    /** Panic, fire and medical need the "panico" module; assisted entry the "entrada_assistida" module. */
    static boolean eventoPermitido(ObjectNode sistema, int evento) {
        return switch (evento) {
            case 1, 3, 5 -> Estado.moduloAtivo(sistema, "panico");
            case 6 -> Estado.moduloAtivo(sistema, "entrada_assistida");
            default -> false;
        };
    }

    /** POST v1/eventos/fullarm: opens an occurrence (and a chat when the system has it) and answers Evento. */
    private Object enviaEvento(ServidorHttp.Pedido p) {
        int idSistema = p.campoInt("id_sistema", "Informe o sistema.");
        ObjectNode s = p.sistema(idSistema, true);
        int evento = p.campoInt("evento", "Informe o tipo de solicitação.");
        if (!EVENTOS.containsKey(evento)) throw ErroApi.invalido("evento", "Tipo de solicitação inválido.");
        if (!eventoPermitido(s, evento)) throw ErroApi.semPermissao("Solicitação não disponível para este sistema.");
        boolean posicaoValida = p.campoBool("posicao_valida");
        String lat = p.campo("latitude") == null ? "0.0" : p.campo("latitude");
        String lng = p.campo("longitude") == null ? "0.0" : p.campo("longitude");
        String nome = p.usuario.path("nome").asText();
        String titulo = EVENTOS.get(evento) + " - solicitado pelo aplicativo";

        String idConversa = null;
        int idMonitoramento = s.path("id_monitoramento").asInt();
        if (Estado.moduloAtivo(s, "ftalk")) {
            idConversa = "conv-" + estado.novoId();
            ObjectNode conversa = Estado.NOS.objectNode();
            conversa.put("id_conversa", idConversa);
            conversa.put("id_sistema", idSistema);
            conversa.put("id_monitoramento", idMonitoramento);
            conversa.putArray("mensagens");
            estado.conversas.put(idConversa, conversa);
        }

        ObjectNode o = Estado.lista(s, "ocorrencias").addObject();
        String idOcorrencia = String.valueOf(estado.novoId());
        o.put("id_ocorrencia", idOcorrencia);
        o.put("data", Estado.agora());
        o.put("hora_ocorrencia", LocalTime.now().withNano(0).toString().substring(0, 5));
        o.put("evento_principal", titulo);
        o.put("desc_painel", s.path("descricao").asText());
        o.put("status_ocorrencia", 1);
        o.put("header", false);
        ObjectNode detalhe = o.putArray("_detalhes").addObject();
        detalhe.put("abrir_link_externo", false);
        detalhe.put("status_ocorrencia", 1);
        detalhe.put("tipo_evento", evento);
        detalhe.put("tipo_log", 1);
        detalhe.putNull("tipo_midia");
        detalhe.put("mensagem", titulo + (posicaoValida ? " em " + lat + ", " + lng : ""));
        detalhe.put("data", Estado.agora());
        detalhe.put("autor", nome);
        detalhe.put("url_midia", "");
        detalhe.put("versao", 1);
        if (idConversa != null) {
            ObjectNode c = o.putObject("_conversa");
            c.put("id_conversa", idConversa);
            c.put("id_ftalk", p.idUsuario());
            c.put("id_monitoramento", idMonitoramento);
        }

        ObjectNode h = Estado.lista(s, "historico").addObject();
        h.put("id", estado.novoId());
        h.put("tipo", evento == 6 ? 9 : 3);
        h.put("data", Estado.agora());
        h.put("mensagem", titulo + " por " + nome);
        h.put("header", false);
        h.putArray("imagens");
        h.putArray("pre_alarme");
        if (posicaoValida) {
            ObjectNode l = h.putObject("localizacao");
            l.put("latitude", lat);
            l.put("longitude", lng);
            l.put("solicitado_por", nome);
            l.put("tipo_evento", EVENTOS.get(evento));
        }

        ObjectNode registro = Estado.lista(s, "_eventos_recebidos").addObject();
        registro.put("evento", evento);
        registro.put("id_usuario", p.idUsuario());
        registro.put("latitude", lat);
        registro.put("longitude", lng);
        registro.put("posicao_valida", posicaoValida);
        registro.put("id_ocorrencia", idOcorrencia);
        registro.put("data", Estado.agora());

        ObjectNode r = Estado.NOS.objectNode();
        r.put("id_monitoramento", idMonitoramento);
        // no chat: the key is left out (the app's Evento keeps "" for it)
        if (idConversa != null) r.put("id_conversa", idConversa);
        r.put("id_origem", String.valueOf(p.idUsuario()));
        return r;
    }

    // region chat

    private ObjectNode conversaDoUsuario(ServidorHttp.Pedido p, String id) {
        ObjectNode c = id == null ? null : estado.conversas.get(id);
        if (c == null || Estado.acesso(p.usuario, c.path("id_sistema").asInt()) == null) {
            throw ErroApi.naoEncontrado("id_conversa", "Conversa não encontrada.");
        }
        return c;
    }

    /** Mensagens {"mensagens": {id: Mensagem}}: skips inicio newest messages, takes limite, oldest first. */
    private Object mensagens(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        ObjectNode c = conversaDoUsuario(p, p.param("id_conversa"));
        if (c.path("id_sistema").asInt() != s.path("id").asInt()) throw ErroApi.naoEncontrado("id_conversa", "Conversa não encontrada.");
        int limite = p.paramInt("limite");
        int inicio = p.paramInt("inicio");
        if (limite < 0 || inicio < 0) throw ErroApi.invalido("limite", "Paginação inválida.");
        List<JsonNode> todas = new ArrayList<>();
        c.withArray("mensagens").forEach(todas::add);
        todas.sort(Comparator.comparingLong(m -> m.path("timestamp_servidor").asLong()));
        int fim = Math.max(0, todas.size() - inicio);
        int comeco = Math.max(0, fim - limite);
        ObjectNode r = Estado.NOS.objectNode();
        ObjectNode mapa = r.putObject("mensagens");
        for (JsonNode m : todas.subList(comeco, fim)) mapa.set(m.path("id").asText(), Estado.publico(m));
        return r;
    }

    private Object enviaArquivo(ServidorHttp.Pedido p) {
        ObjectNode c = conversaDoUsuario(p, p.exige("id_conversa", "Informe a conversa."));
        String base64 = p.exige("dado_extra[base64]", "Arquivo vazio.");
        String nome = p.exige("dado_extra[nome_arquivo]", "Informe o nome do arquivo.");
        String mime = p.exige("dado_extra[mime_arquivo]", "Informe o tipo do arquivo.");
        String local = p.exige("dado_extra[local]", "Informe o local do arquivo.");
        ObjectNode arquivo = Estado.objeto(c, "_arquivos").putObject(local + "/" + nome);
        arquivo.put("base64", base64);
        arquivo.put("mime", mime);
        return Estado.NOS.objectNode().put("mensagem", "Arquivo enviado.");
    }

    /** Answers the stored file as the data URI it was sent as (a JSON string). */
    private Object buscaArquivo(ServidorHttp.Pedido p) {
        ObjectNode c = conversaDoUsuario(p, p.exige("id_conversa", "Informe a conversa."));
        String nome = p.exige("nome_arquivo", "Informe o nome do arquivo.");
        String local = p.exige("local", "Informe o local do arquivo.");
        JsonNode a = c.path("_arquivos").path(local + "/" + nome);
        if (a.isMissingNode()) throw ErroApi.naoEncontrado("nome_arquivo", "Arquivo não encontrado.");
        return new TextNode(a.path("base64").asText());
    }

    /** A message the app published on /mensagens/ftalk: stored in its conversation and relayed to its subscribers. */
    void mensagemRecebida(String topico, String payload) {
        if (!TOPICO_ENVIO.equals(topico)) return;
        synchronized (estado.trava) {
            JsonNode m;
            try {
                m = Estado.JSON.readTree(payload);
            } catch (Exception e) {
                return;
            }
            ObjectNode c = estado.conversas.get(m.path("id_conversa").asText());
            if (c == null) return;
            long agora = System.currentTimeMillis() / 1000;
            ObjectNode guardada = c.withArray("mensagens").addObject();
            guardada.put("id", String.valueOf(estado.novoId()));
            guardada.put("id_origem", m.path("id_origem").asInt());
            guardada.put("timestamp_servidor", agora);
            guardada.put("texto", m.path("texto").asText(""));
            guardada.put("tipo", m.path("tipo_mensagem").asInt());
            JsonNode extra = m.path("dado_extra");
            if (extra.isObject()) {
                ObjectNode e = guardada.putObject("dado_extra");
                e.put("nome_arquivo", extra.path("nome_arquivo").asText(""));
                e.put("mime_arquivo", extra.path("mime_arquivo").asText(""));
                e.put("local", extra.path("local").asText(""));
            } else {
                guardada.putNull("dado_extra");
            }
            guardada.put("timestamp_gerado", m.path("timestamp_gerado").asLong(agora));

            ObjectNode saida = Estado.NOS.objectNode();
            saida.put("texto", guardada.path("texto").asText());
            saida.put("id_origem", guardada.path("id_origem").asInt());
            saida.put("descricao_origem", m.path("descricao_origem").asText(""));
            saida.put("tipo_mensagem", guardada.path("tipo").asInt());
            saida.put("timestamp_gerado", guardada.path("timestamp_gerado").asLong());
            saida.put("timestamp_servidor", agora);
            saida.set("dado_extra", guardada.get("dado_extra"));
            int indice = m.hasNonNull("indice") ? m.get("indice").asInt() : c.path("id_monitoramento").asInt();
            if (estado.broker != null) {
                estado.broker.publica("/conversas/ftalk/fullarm/" + indice + "/" + c.path("id_conversa").asText(),
                        saida.toString(), false);
            }
        }
    }

    // endregion

    // region service orders

    private Object problemas(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "ordem_servico");
        return Estado.publico(Estado.lista(s, "problemas"));
    }

    /** POST v1/sistema/{id}/fullcontrol/os?problema=&descricao_problema=&descricao= (empty body). */
    private Object abreOrdemDeServico(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "ordem_servico");
        String problema = p.query.get("problema");
        ObjectNode achado = null;
        try {
            achado = problema == null ? null : Estado.porId(Estado.lista(s, "problemas"), Integer.parseInt(problema));
        } catch (NumberFormatException ignored) {
            // not a number: no such problem
        }
        if (achado == null) throw ErroApi.invalido("problema", "Selecione o problema.");
        ObjectNode os = Estado.lista(s, "ordens_servico").addObject();
        os.put("id", estado.novoId());
        os.put("problema", achado.path("id").asInt());
        os.put("descricao_problema", p.query.getOrDefault("descricao_problema", achado.path("descricao").asText()));
        os.put("descricao", p.query.getOrDefault("descricao", ""));
        os.put("id_usuario", p.idUsuario());
        os.put("data", Estado.agora());
        return Estado.NOS.objectNode().put("id", os.path("id").asInt()).put("mensagem", "Ordem de serviço aberta.");
    }

    // endregion

}
