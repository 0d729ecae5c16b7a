/*
 * Stand-in for the monitoring backend (not the real service): arm reminders ("lembretes de arme",
 * per login and panel, with weekdays, next run and snooze) and the system's arming schedule
 * ("cronograma", per weekday, whose today's start or end can be postponed).
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

final class AgendaApi {

    /** repetir's keys by weekday. */
    private static final Map<DayOfWeek, String> DIAS = Map.of(
            DayOfWeek.SUNDAY, "dom", DayOfWeek.MONDAY, "seg", DayOfWeek.TUESDAY, "ter", DayOfWeek.WEDNESDAY, "qua",
            DayOfWeek.THURSDAY, "qui", DayOfWeek.FRIDAY, "sex", DayOfWeek.SATURDAY, "sab");
    private static final int POSTERGAR_INICIO = 1, POSTERGAR_FIM = 2;

    private final Estado estado;

    AgendaApi(Estado estado) {
        this.estado = estado;
    }

    void registra(ServidorHttp http) {
        http.api("GET", "v1/agendamento/sistema/{id_sistema}/login/{id_user}", true, this::lembretes);
        http.api("POST", "v1/agendamento", true, p -> salva(p, null));
        http.api("PUT", "v1/agendamento/{id}", true, p -> salva(p, p.paramInt("id")));
        http.api("DELETE", "v1/agendamento/{id}", true, this::exclui);
        http.api("PATCH", "v1/agendamento/{id}/adiar", true, this::adia);
        http.api("PATCH", "v1/agendamento/{id}/cancelar-soneca", true, this::cancelaSoneca);

        http.api("GET", "v1/sistema/{id_sistema}/horario/busca/dia/{dia}", true, this::cronograma);
        http.api("GET", "v1/sistema/{id_sistema}/permissao/postergar", true, this::permissaoPostergar);
        http.api("PUT", "v1/sistema/{id_sistema}/horario_ativo/{id}/postergar", true, this::postergar);
    }

    // region reminders

    /** Next run: the reminder's time of day on the next selected weekday (any day when none is selected). */
    static ZonedDateTime proximaExecucao(JsonNode lembrete, ZonedDateTime agora) {
        LocalTime hora = Estado.horaDe(lembrete.path("data").asText());
        if (hora == null) return null;
        JsonNode repetir = lembrete.path("repetir");
        boolean algum = false;
        for (String d : DIAS.values()) algum |= repetir.path(d).asBoolean();
        for (int i = 0; i <= 7; i++) {
            ZonedDateTime candidato = agora.toLocalDate().plusDays(i).atTime(hora).atZone(agora.getZone());
            if (!candidato.isAfter(agora)) continue;
            if (!algum || repetir.path(DIAS.get(candidato.getDayOfWeek())).asBoolean()) return candidato;
        }
        return null;
    }

    private void atualizaProxima(ObjectNode lembrete) {
        ZonedDateTime agora = ZonedDateTime.now();
        ZonedDateTime proxima = proximaExecucao(lembrete, agora);
        // "Keep reminding": an active reminder that ran within the last hour while its panel is not
        // yet in the state it asks for repeats every 10 minutes (continuar_lembrando_exec).
        ZonedDateTime ultima = ultimaExecucao(lembrete, agora);
        boolean lembrando = ultima != null && lembrete.path("ativo").asBoolean() && lembrete.path("continuar_lembrando").asBoolean()
                && ultima.isAfter(agora.minusHours(1)) && !painelJaAtende(lembrete);
        lembrete.put("continuar_lembrando_exec", lembrando);
        if (lembrando) proxima = ultima.plusMinutes((java.time.Duration.between(ultima, agora).toMinutes() / 10 + 1) * 10);
        lembrete.put("data_proxima_exec", proxima == null ? "" : Estado.formata(proxima));
    }

    /** The last run at or before now on a selected weekday (any day when none is selected). */
    static ZonedDateTime ultimaExecucao(JsonNode lembrete, ZonedDateTime agora) {
        LocalTime hora = Estado.horaDe(lembrete.path("data").asText());
        if (hora == null) return null;
        JsonNode repetir = lembrete.path("repetir");
        boolean algum = false;
        for (String d : DIAS.values()) algum |= repetir.path(d).asBoolean();
        for (int i = 0; i <= 7; i++) {
            ZonedDateTime candidato = agora.toLocalDate().minusDays(i).atTime(hora).atZone(agora.getZone());
            if (candidato.isAfter(agora)) continue;
            if (!algum || repetir.path(DIAS.get(candidato.getDayOfWeek())).asBoolean()) return candidato;
        }
        return null;
    }

    /** Arm reminders (tipo 1, 2) are met by an armed panel, disarm reminders (3) by a disarmed one. */
    private boolean painelJaAtende(JsonNode lembrete) {
        ObjectNode[] painel = estado.painel(lembrete.path("id_painel_virtual").asInt());
        return painel != null && painel[1].path("armado").asBoolean() == (lembrete.path("tipo").asInt() != 3);
    }

    /** [system, reminder] of the logged-in user, or 404. */
    private ObjectNode[] acha(ServidorHttp.Pedido p, int id) {
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            ObjectNode l = Estado.porId(Estado.lista(s, "lembretes"), id);
            if (l != null && l.path("id_usuario").asInt() == p.idUsuario()) {
                p.sistema(s.path("id").asInt(), true);
                return new ObjectNode[]{s, l};
            }
        }
        throw ErroApi.naoEncontrado("agendamento", "Lembrete não encontrado.");
    }

    private Object lembretes(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        if (p.paramInt("id_user") != p.idUsuario()) throw ErroApi.semPermissao("Consulte apenas os seus lembretes.");
        ObjectNode r = Estado.NOS.objectNode();
        ArrayNode lista = r.putArray("agendamentos");
        for (JsonNode l : Estado.lista(s, "lembretes")) {
            if (l.path("id_usuario").asInt() == p.idUsuario()) {
                if (!l.path("_soneca").asBoolean()) atualizaProxima((ObjectNode) l);
                lista.add(Estado.publico(l));
            }
        }
        return r;
    }

    /** POST (new) or PUT {id} with a LembreteArme body; the panel names the system. */
    private Object salva(ServidorHttp.Pedido p, Integer id) {
        JsonNode corpo = p.json;
        if (corpo == null || !corpo.isObject()) throw ErroApi.invalido("agendamento", "Envie o lembrete.");
        ObjectNode[] painel = estado.painel(corpo.path("id_painel_virtual").asInt(Integer.MIN_VALUE));
        if (painel == null || Estado.acesso(p.usuario, painel[0].path("id").asInt()) == null) {
            throw ErroApi.invalido("id_painel_virtual", "Selecione um painel para o lembrete.");
        }
        ObjectNode s = p.sistema(painel[0].path("id").asInt(), true);
        if (Estado.horaDe(corpo.path("data").asText()) == null) throw ErroApi.invalido("data", "Informe o horário do lembrete.");
        if (corpo.path("tipo").asInt(0) <= 0) throw ErroApi.invalido("tipo", "Selecione um tipo de arme.");

        ObjectNode lembrete;
        if (id == null) {
            lembrete = Estado.lista(s, "lembretes").addObject();
            lembrete.put("id", estado.novoId());
            lembrete.put("criado_por", p.usuario.path("nome").asText());
        } else {
            ObjectNode[] x = acha(p, id);
            lembrete = x[1];
            if (x[0] != s) {
                Estado.remove(Estado.lista(x[0], "lembretes"), lembrete);
                Estado.lista(s, "lembretes").add(lembrete);
            }
        }
        for (String c : List.of("tipo", "data", "repetir", "ativo", "auto_armar", "continuar_lembrando", "continuar_lembrando_exec")) {
            if (corpo.has(c)) lembrete.set(c, corpo.get(c).deepCopy());
        }
        if (!lembrete.has("ativo")) lembrete.put("ativo", true);
        lembrete.put("id_usuario", p.idUsuario());
        lembrete.put("id_painel_virtual", painel[1].path("id").asInt());
        lembrete.put("descricao_painel_virtual", painel[1].path("descricao").asText());
        lembrete.put("_soneca", false);
        atualizaProxima(lembrete);
        return Estado.publico(lembrete);
    }

    private Object exclui(ServidorHttp.Pedido p) {
        ObjectNode[] x = acha(p, p.paramInt("id"));
        Estado.remove(Estado.lista(x[0], "lembretes"), x[1]);
        return Estado.NOS.objectNode().put("mensagem", "Lembrete excluído.");
    }

    /** PATCH adiar with Soneca {horas, minutos}: the next run moves that far from now. */
    private Object adia(ServidorHttp.Pedido p) {
        ObjectNode[] x = acha(p, p.paramInt("id"));
        JsonNode soneca = p.json == null ? Estado.NOS.objectNode() : p.json;
        int horas = primeiro(soneca, "horas", "hora", "hours");
        int minutos = primeiro(soneca, "minutos", "minuto", "minutes");
        if (horas < 0 || minutos < 0 || horas * 60 + minutos <= 0) throw ErroApi.invalido("soneca", "Informe por quanto tempo adiar.");
        if (!x[1].path("ativo").asBoolean()) throw ErroApi.invalido("agendamento", "O lembrete está desativado.");
        x[1].put("data_proxima_exec", Estado.formata(ZonedDateTime.now().plusHours(horas).plusMinutes(minutos)));
        x[1].put("_soneca", true);
        return Estado.publico(x[1]);
    }

    private static int primeiro(JsonNode n, String... nomes) {
        for (String nome : nomes) if (n.has(nome)) return n.get(nome).asInt();
        return 0;
    }

    private Object cancelaSoneca(ServidorHttp.Pedido p) {
        ObjectNode[] x = acha(p, p.paramInt("id"));
        x[1].put("_soneca", false);
        atualizaProxima(x[1]);
        return Estado.publico(x[1]);
    }

    // endregion

    // region schedule

    /** DAY_OF_WEEK numbering of the app: 1 Sunday ... 7 Saturday. */
    private static int diaDeHoje(ObjectNode sistema) {
        ZoneId zona;
        try {
            zona = ZoneId.of(sistema.path("tz").asText());
        } catch (Exception e) {
            zona = ZoneId.systemDefault();
        }
        return ZonedDateTime.now(zona).getDayOfWeek().getValue() % 7 + 1;
    }

    private Object cronograma(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "cronograma");
        int dia = p.paramInt("dia");
        if (dia < 1 || dia > 7) throw ErroApi.invalido("dia_semana", "Dia da semana inválido.");
        ArrayNode r = Estado.NOS.arrayNode();
        for (JsonNode h : Estado.lista(s, "cronograma")) {
            if (h.path("_dia_semana").asInt() != dia) continue;
            // A postponement holds for the day it was made only.
            if (h.hasNonNull("postergado_para") && dia != diaDeHoje(s)) ((ObjectNode) h).putNull("postergado_para");
            // The app reads "" as "not postponed" (Cronograma.postergado_para is never null).
            r.add(((ObjectNode) Estado.publico(h)).put("postergado_para", h.path("postergado_para").asText("")));
        }
        return r;
    }

    private Object permissaoPostergar(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "postergar");
        return Estado.NOS.objectNode().put("permitido", true);
    }

    /** PUT postergar: only today's period; tipo 1 moves the start, 2 the end, always to a later time. */
    private Object postergar(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "postergar");
        ObjectNode h = Estado.porId(Estado.lista(s, "cronograma"), p.paramInt("id"));
        if (h == null) throw ErroApi.naoEncontrado("cronograma", "Horário não encontrado.");
        if (h.path("_dia_semana").asInt() != diaDeHoje(s)) {
            throw ErroApi.invalido("cronograma", "Só é possível postergar o horário de hoje.");
        }
        LocalTime para = Estado.horaDe(p.exige("postergar_para", "Informe o novo horário."));
        if (para == null) throw ErroApi.invalido("postergar_para", "Horário inválido.");
        int tipo = p.campoInt("tipo", "Informe o que postergar.");
        if (tipo != POSTERGAR_INICIO && tipo != POSTERGAR_FIM) throw ErroApi.invalido("tipo", "Tipo inválido.");
        LocalTime inicio = Estado.horaDe(h.path("inicio").asText());
        LocalTime fim = Estado.horaDe(h.path("fim").asText());
        LocalTime referencia = tipo == POSTERGAR_INICIO ? inicio : fim;
        if (referencia == null || !para.isAfter(referencia)) {
            throw ErroApi.invalido("postergar_para", tipo == POSTERGAR_INICIO
                    ? "O início só pode ser postergado para depois do horário atual."
                    : "O fim só pode ser postergado para depois do horário atual.");
        }
        if (tipo == POSTERGAR_INICIO && fim != null && fim.isAfter(inicio) && !para.isBefore(fim)) {
            throw ErroApi.invalido("postergar_para", "O início postergado deve ser antes do fim.");
        }
        h.put("postergado_para", para.toString());
        h.put("_tipo_postergacao", tipo);
        estado.registraHistorico(s, 9, "Horário " + h.path("inicio").asText() + "–" + h.path("fim").asText()
                + (tipo == POSTERGAR_INICIO ? ": início" : ": fim") + " postergado para " + para + " por "
                + p.usuario.path("nome").asText());
        return Estado.publico(h);
    }

    // endregion
}
