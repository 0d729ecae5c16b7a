/*
 * Stand-in for the monitoring backend (not the real service): the panels and automation devices it
 * commands. A command is queued (status 0), executed (2) and then succeeds (3) or fails with the
 * panel's error status (7 open zone, 10 already armed, ...); each step is published on
 * sistema/{id}/<kind>/{id}/comando/{idComando}, and a success changes the device's state and
 * publishes it on the state topics the app subscribes to. Panel events also run the system's
 * scenarios and are written to its history.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

final class Comandos {

    // Command codes (constantes/Comando.kt).
    static final int ARMAR = 1, DESARMAR = 2, ARMAR_INIBINDO = 3, ARMAR_STAY = 4, ACIONAR_PGM = 5, DESACIONAR_PGM = 6,
            ABRIR_PORTAO = 9, FECHAR_PORTAO = 10, INIBIR = 21, DESINIBIR = 22, STAY_SEM_CHECAGEM = 25,
            ARMAR_SEM_CHECAGEM = 26, STAY_INIBINDO = 37, INIBINDO_SEM_CHECAGEM = 38, STAY_INIBINDO_SEM_CHECAGEM = 39,
            DESARME_COACAO = 40, DESARME_ACIDENTAL = 43, DESARME_AGENDADO = 44, ARME_AGENDADO = 45,
            STAY_AGENDADO = 46, LIGAR = 47, DESLIGAR = 48, SIRENE_LIGA = 56, SIRENE_DESLIGA = 57,
            ABRIR_CORTINA = 61, FECHAR_CORTINA = 62, PARAR_CORTINA = 63;

    // Command statuses.
    static final int FILA = 0, EXECUTANDO = 2, SUCESSO = 3, DESCONECTADO = 4, ZONA_ABERTA = 7, NAO_INIBIVEL = 8,
            TODAS_INIBIDAS = 9, JA_ARMADO = 10, STAY_ZONA_ABERTA = 12, INIBIR_ARMADO = 13, NAO_INIBIDO = 15,
            COMANDO_INVALIDO = 18, JA_DESARMADO = 22, INIBINDO_ZONA_ABERTA = 30, STAY_INIBINDO_ZONA_ABERTA = 31,
            PORTAO_JA_ABERTO = 32, PORTAO_JA_FECHADO = 33, PGM_JA_ACIONADA = 47, PGM_JA_DESLIGADA = 48,
            SEM_PERMISSAO_INIBIR = 49, SEM_PERMISSAO_DESARME = 50, PAINEL_NAO_ACEITA = 54, DISPOSITIVO_DESCONECTADO = 58;

    // Panel arm state (StatusPanel.rawValue).
    static final int DESARMADO = 0, ARMADO = 1, ARMADO_FORCADO = 2, ARMADO_STAY = 3, DISPARADO = 4;

    // Scenario trigger events (ScenarioFormFragment): 1 arm, 2 disarm, 3 alarm.
    static final int EVENTO_ARME = 1, EVENTO_DESARME = 2, EVENTO_DISPARO = 3;

    // History types (DetalheEventoFragment): 1 alarm, 2 arm/disarm, 7 inhibited sector, 8 automation.
    static final int HIST_DISPARO = 1, HIST_ARME = 2, HIST_INIBICAO = 7, HIST_AUTOMACAO = 8;

    private final Estado estado;
    /** Every command issued, by id, with its current status (for the tests' accessors). */
    final Map<Integer, ObjectNode> emitidos = new LinkedHashMap<>();

    Comandos(Estado estado) {
        this.estado = estado;
    }

    // region topics

    static String topicoPainel(ObjectNode sistema, ObjectNode painel) {
        return "sistema/" + sistema.path("id").asInt() + "/painel/" + painel.path("id").asInt();
    }

    static String segmento(int tipoPeriferico) {
        return switch (tipoPeriferico) {
            case 2 -> "portao";
            case 3 -> "pgm";
            case 4 -> "sonoff";
            default -> "dispositivo";
        };
    }

    static String topicoDispositivo(ObjectNode sistema, ObjectNode dispositivo) {
        return "sistema/" + sistema.path("id").asInt() + "/" + segmento(dispositivo.path("tipo_periferico").asInt())
                + "/" + dispositivo.path("id").asInt();
    }

    private void publica(String topico, String payload, boolean retido) {
        if (estado.broker != null) estado.broker.publica(topico, payload, retido);
    }

    /** Every state topic of a panel (at start). */
    void publicaPainel(ObjectNode sistema, ObjectNode painel) {
        String t = topicoPainel(sistema, painel);
        publica(t + "/descricao", painel.path("descricao").asText(), true);
        publica(t + "/conectado", String.valueOf(painel.path("conectado").asBoolean()), true);
        publica(t + "/via_conexao", painel.path("via_conexao").asText(), true);
        publicaArme(sistema, painel);
    }

    /** The arm state after a change: tipo_arme (StatusPanel raw value) and armado. */
    void publicaArme(ObjectNode sistema, ObjectNode painel) {
        String t = topicoPainel(sistema, painel);
        publica(t + "/tipo_arme", String.valueOf(painel.path("tipo_arme").asInt()), true);
        publica(t + "/armado", String.valueOf(painel.path("armado").asBoolean()), true);
    }

    void publicaSetor(ObjectNode sistema, ObjectNode painel, ObjectNode setor) {
        ObjectNode m = Estado.NOS.objectNode();
        for (String c : List.of("aberto", "inibido", "memoria", "tamper", "online", "curto", "bateria_fraca")) {
            if (setor.has(c)) m.set(c, setor.get(c));
        }
        if (setor.has("status_analitico")) m.set("status_analitico", setor.get("status_analitico"));
        publica(topicoPainel(sistema, painel) + "/setor/" + setor.path("id").asInt(), m.toString(), true);
    }

    void publicaSirene(ObjectNode sistema, ObjectNode painel) {
        publica(topicoPainel(sistema, painel) + "/sirene", String.valueOf(painel.path("_sirene").asBoolean()), true);
    }

    void publicaDispositivo(ObjectNode sistema, ObjectNode d) {
        String t = topicoDispositivo(sistema, d);
        switch (d.path("tipo_periferico").asInt()) {
            case 2 -> publica(t + "/status", Estado.NOS.objectNode().put("aberto", d.path("aberto").asBoolean()).toString(), true);
            case 3 -> publica(t + "/ligada", String.valueOf(d.path("status").asBoolean()), true);
            case 4 -> {
                publica(t + "/ligado", String.valueOf(d.path("ligado").asBoolean()), true);
                publica(t + "/conectado", String.valueOf(d.path("conectado").asBoolean()), true);
            }
            case 6 -> {
                publica(t + "/ligado", String.valueOf(d.path("status").asBoolean()), true);
                publica(t + "/offline", String.valueOf(!d.path("conectado").asBoolean()), true);
            }
            case 7 -> {
                publica(t + "/ligado", String.valueOf(d.path("ligado").asBoolean()), true);
                publica(t + "/offline", String.valueOf(!d.path("conectado").asBoolean()), true);
            }
            case 8 -> {
                publica(t + "/cortina/porcentagem_abertura", String.valueOf(d.path("porcentagem_abertura").asInt()), true);
                publica(t + "/cortina/sentido_motor", String.valueOf(d.path("sentidoMotor").asInt()), true);
                publica(t + "/offline", String.valueOf(!d.path("conectado").asBoolean()), true);
            }
            default -> { }
        }
    }

    /** Retained state of every panel, sector and device, so a subscriber gets it on subscribing. */
    void publicaTudo() {
        for (ObjectNode s : estado.sistemas.values()) {
            for (JsonNode p : Estado.lista(s, "paineis")) {
                publicaPainel(s, (ObjectNode) p);
                publicaSirene(s, (ObjectNode) p);
                for (JsonNode setor : Estado.lista((ObjectNode) p, "setores")) publicaSetor(s, (ObjectNode) p, (ObjectNode) setor);
            }
            for (JsonNode d : Estado.lista(s, "dispositivos")) publicaDispositivo(s, (ObjectNode) d);
        }
    }

    private void publicaProgresso(String topicoBase, ObjectNode cmd) {
        ObjectNode m = Estado.NOS.objectNode();
        m.put("tipo", cmd.path("tipo").asInt());
        m.put("status", cmd.path("status").asInt());
        m.put("mensagem", cmd.path("mensagem").asText());
        publica(topicoBase + "/comando/" + cmd.path("id").asInt(), m.toString(), false);
    }

    // endregion

    // region panels

    /**
     * Queues a command to a panel and answers the Comando the app gets back (status 0); the panel
     * executes it after the configured delay. usuario is null for scenario actions.
     */
    ObjectNode comandoPainel(ObjectNode usuario, ObjectNode sistema, ObjectNode painel, int comando,
                             Collection<Integer> setores, boolean disparaCenarios) {
        ObjectNode cmd = novoComando(comando, painel.path("id").asInt());
        String base = topicoPainel(sistema, painel);
        publicaProgresso(base, cmd);
        long d = estado.atrasoComando();
        estado.depois(d, () -> {
            cmd.put("status", EXECUTANDO);
            publicaProgresso(base, cmd);
        });
        List<Integer> lista = new ArrayList<>(setores == null ? List.of() : setores);
        estado.depois(2 * d, () -> {
            executaPainel(usuario, sistema, painel, cmd, lista, disparaCenarios);
            publicaProgresso(base, cmd);
        });
        return Estado.publico(cmd).deepCopy();
    }

    private ObjectNode novoComando(int comando, int idAlvo) {
        ObjectNode cmd = Estado.NOS.objectNode();
        int id = estado.novoId();
        cmd.put("id", id);
        cmd.put("id_painel", idAlvo);
        cmd.put("tipo", comando);
        cmd.put("status", FILA);
        cmd.put("mensagem", "");
        emitidos.put(id, cmd);
        return cmd;
    }

    private static ObjectNode setorPorNumero(ObjectNode painel, int numero) {
        for (JsonNode s : Estado.lista(painel, "setores")) if (s.path("numero").asInt() == numero) return (ObjectNode) s;
        return null;
    }

    private static boolean negado(ObjectNode usuario, ObjectNode sistema, String permissao) {
        if (usuario == null) return false;
        ObjectNode a = Estado.acesso(usuario, sistema.path("id").asInt());
        if (a == null) return true;
        for (JsonNode n : a.withArray("permissoes_negadas")) if (n.asText().equals(permissao)) return true;
        return false;
    }

    private static boolean disponivel(ObjectNode painel, String comando) {
        return painel.path("comandos_disponiveis").path(comando).asBoolean(false);
    }

    private static String numeros(Collection<ObjectNode> setores) {
        StringJoiner j = new StringJoiner(",");
        for (ObjectNode s : setores) j.add(String.valueOf(s.path("numero").asInt()));
        return j.toString();
    }

    private void falha(ObjectNode cmd, int status, String mensagem) {
        cmd.put("status", status);
        cmd.put("mensagem", mensagem == null ? "" : mensagem);
    }

    private String autor(ObjectNode usuario) {
        return usuario == null ? "cenário" : usuario.path("nome").asText();
    }

    private void executaPainel(ObjectNode usuario, ObjectNode sistema, ObjectNode painel, ObjectNode cmd,
                               List<Integer> numeros, boolean disparaCenarios) {
        int c = cmd.path("tipo").asInt();
        if (!painel.path("conectado").asBoolean()) {
            falha(cmd, DESCONECTADO, "");
            return;
        }
        int tipoArme = painel.path("tipo_arme").asInt();
        switch (c) {
            case ARMAR, ARMAR_SEM_CHECAGEM, ARMAR_INIBINDO, INIBINDO_SEM_CHECAGEM, ARMAR_STAY, STAY_SEM_CHECAGEM,
                 STAY_INIBINDO, STAY_INIBINDO_SEM_CHECAGEM, ARME_AGENDADO, STAY_AGENDADO ->
                    arma(usuario, sistema, painel, cmd, numeros, tipoArme, disparaCenarios);
            case DESARMAR, DESARME_COACAO, DESARME_ACIDENTAL, DESARME_AGENDADO ->
                    desarma(usuario, sistema, painel, cmd, tipoArme, disparaCenarios);
            case INIBIR, DESINIBIR -> inibe(usuario, sistema, painel, cmd, numeros, tipoArme, c == INIBIR);
            case SIRENE_LIGA, SIRENE_DESLIGA -> {
                if (!disponivel(painel, "acionamento_sirene")) {
                    falha(cmd, PAINEL_NAO_ACEITA, "");
                    return;
                }
                painel.put("_sirene", c == SIRENE_LIGA);
                cmd.put("status", SUCESSO);
                publicaSirene(sistema, painel);
                estado.registraHistorico(sistema, 4, "Sirene " + (c == SIRENE_LIGA ? "acionada" : "desligada")
                        + " - " + painel.path("descricao").asText() + " por " + autor(usuario));
            }
            default -> falha(cmd, COMANDO_INVALIDO, "");
        }
    }

    private void arma(ObjectNode usuario, ObjectNode sistema, ObjectNode painel, ObjectNode cmd, List<Integer> numeros,
                      int tipoArme, boolean disparaCenarios) {
        int c = cmd.path("tipo").asInt();
        boolean stay = c == ARMAR_STAY || c == STAY_SEM_CHECAGEM || c == STAY_INIBINDO || c == STAY_INIBINDO_SEM_CHECAGEM
                || c == STAY_AGENDADO;
        boolean inibindo = c == ARMAR_INIBINDO || c == INIBINDO_SEM_CHECAGEM || c == STAY_INIBINDO
                || c == STAY_INIBINDO_SEM_CHECAGEM;
        boolean checa = !(c == ARMAR_SEM_CHECAGEM || c == STAY_SEM_CHECAGEM || c == INIBINDO_SEM_CHECAGEM
                || c == STAY_INIBINDO_SEM_CHECAGEM);

        if (!disponivel(painel, stay ? "arme_stay" : "arme") || (inibindo && !disponivel(painel, "arme_inibindo_setores"))) {
            falha(cmd, PAINEL_NAO_ACEITA, "");
            return;
        }
        if (tipoArme != DESARMADO) {
            falha(cmd, JA_ARMADO, "");
            return;
        }
        if (inibindo && negado(usuario, sistema, "inibir")) {
            falha(cmd, SEM_PERMISSAO_INIBIR, "");
            return;
        }

        // Sectors to inhibit for this arming (by number), checked before anything changes.
        Set<ObjectNode> aInibir = new LinkedHashSet<>();
        if (inibindo) {
            List<ObjectNode> naoInibiveis = new ArrayList<>();
            for (int n : numeros) {
                ObjectNode s = setorPorNumero(painel, n);
                if (s == null) continue;
                if (!s.path("_inibivel").asBoolean(true)) naoInibiveis.add(s);
                else aInibir.add(s);
            }
            if (!naoInibiveis.isEmpty()) {
                falha(cmd, NAO_INIBIVEL, numeros(naoInibiveis));
                return;
            }
        }

        ArrayNode setores = Estado.lista(painel, "setores");
        boolean todasInibidas = !setores.isEmpty();
        List<ObjectNode> abertos = new ArrayList<>();
        List<ObjectNode> violados = new ArrayList<>();
        List<ObjectNode> offline = new ArrayList<>();
        for (JsonNode n : setores) {
            ObjectNode s = (ObjectNode) n;
            boolean inibido = s.path("inibido").asBoolean() || aInibir.contains(s);
            if (!inibido) todasInibidas = false;
            // Stay leaves the internal (stay) sectors out of the arming.
            if (inibido || (stay && s.path("stay").asBoolean())) continue;
            if (s.path("aberto").asBoolean()) abertos.add(s);
            if (s.path("tamper").asBoolean()) violados.add(s);
            if (!s.path("online").asBoolean(true)) offline.add(s);
        }
        if (todasInibidas) {
            falha(cmd, TODAS_INIBIDAS, "");
            return;
        }
        if (checa) {
            // Refusal per mode, as open zone / tamper / sensor offline: plain arm 7/34/38, inhibiting
            // 30/35/39, stay 12/36/40, stay inhibiting 31/37/41.
            int modo = stay ? (inibindo ? 3 : 2) : (inibindo ? 1 : 0);
            if (!abertos.isEmpty()) {
                falha(cmd, new int[]{ZONA_ABERTA, INIBINDO_ZONA_ABERTA, STAY_ZONA_ABERTA, STAY_INIBINDO_ZONA_ABERTA}[modo],
                        numeros(abertos));
                return;
            }
            if (!violados.isEmpty()) {
                falha(cmd, new int[]{34, 35, 36, 37}[modo], numeros(violados));
                return;
            }
            if (!offline.isEmpty()) {
                falha(cmd, new int[]{38, 39, 40, 41}[modo], numeros(offline));
                return;
            }
        }

        for (ObjectNode s : aInibir) {
            s.put("inibido", true);
            publicaSetor(sistema, painel, s);
        }
        for (JsonNode n : setores) {
            ObjectNode s = (ObjectNode) n;
            if (s.path("memoria").asBoolean()) {
                s.put("memoria", false);
                publicaSetor(sistema, painel, s);
            }
        }
        int novo = stay ? ARMADO_STAY : (abertos.isEmpty() ? ARMADO : ARMADO_FORCADO);
        painel.put("tipo_arme", novo);
        painel.put("armado", true);
        cmd.put("status", SUCESSO);
        publicaArme(sistema, painel);
        String modo = stay ? "armada em modo stay" : (novo == ARMADO_FORCADO ? "armada com setores abertos" : "armada");
        estado.registraHistorico(sistema, HIST_ARME, painel.path("descricao").asText() + " " + modo + " por " + autor(usuario));
        if (!aInibir.isEmpty()) {
            estado.registraHistorico(sistema, HIST_INIBICAO, "Setores inibidos no arme: " + numeros(aInibir)
                    + " - " + painel.path("descricao").asText());
        }
        if (disparaCenarios) executaCenarios(sistema, painel, EVENTO_ARME);
    }

    private void desarma(ObjectNode usuario, ObjectNode sistema, ObjectNode painel, ObjectNode cmd, int tipoArme,
                         boolean disparaCenarios) {
        int c = cmd.path("tipo").asInt();
        if (!disponivel(painel, "desarme")) {
            falha(cmd, PAINEL_NAO_ACEITA, "");
            return;
        }
        if (negado(usuario, sistema, "desarme")) {
            falha(cmd, SEM_PERMISSAO_DESARME, "");
            return;
        }
        if (c == DESARME_ACIDENTAL && tipoArme != DISPARADO) {
            falha(cmd, COMANDO_INVALIDO, "");
            return;
        }
        if (tipoArme == DESARMADO) {
            falha(cmd, JA_DESARMADO, "");
            return;
        }
        // Disarming restores the sectors inhibited for the last arming.
        for (JsonNode n : Estado.lista(painel, "setores")) {
            ObjectNode s = (ObjectNode) n;
            if (s.path("inibido").asBoolean()) {
                s.put("inibido", false);
                publicaSetor(sistema, painel, s);
            }
        }
        boolean sireneLigada = painel.path("_sirene").asBoolean();
        painel.put("_sirene", false);
        painel.put("tipo_arme", DESARMADO);
        painel.put("armado", false);
        cmd.put("status", SUCESSO);
        publicaArme(sistema, painel);
        if (sireneLigada) publicaSirene(sistema, painel);
        String modo = switch (c) {
            case DESARME_COACAO -> "desarmada sob coação";
            case DESARME_ACIDENTAL -> "desarmada (disparo acidental)";
            default -> "desarmada";
        };
        estado.registraHistorico(sistema, HIST_ARME, painel.path("descricao").asText() + " " + modo + " por " + autor(usuario));
        if (disparaCenarios) executaCenarios(sistema, painel, EVENTO_DESARME);
    }

    private void inibe(ObjectNode usuario, ObjectNode sistema, ObjectNode painel, ObjectNode cmd, List<Integer> numeros,
                       int tipoArme, boolean inibir) {
        if (negado(usuario, sistema, "inibir")) {
            falha(cmd, SEM_PERMISSAO_INIBIR, "");
            return;
        }
        if (tipoArme != DESARMADO) {
            falha(cmd, INIBIR_ARMADO, "");
            return;
        }
        List<ObjectNode> alvos = new ArrayList<>();
        for (int n : numeros) {
            ObjectNode s = setorPorNumero(painel, n);
            if (s != null) alvos.add(s);
        }
        if (alvos.isEmpty()) {
            falha(cmd, COMANDO_INVALIDO, "");
            return;
        }
        List<ObjectNode> recusados = new ArrayList<>();
        for (ObjectNode s : alvos) {
            if (inibir ? !s.path("_inibivel").asBoolean(true) : !s.path("inibido").asBoolean()) recusados.add(s);
        }
        if (!recusados.isEmpty()) {
            falha(cmd, inibir ? 14 : NAO_INIBIDO, numeros(recusados));
            return;
        }
        for (ObjectNode s : alvos) {
            s.put("inibido", inibir);
            publicaSetor(sistema, painel, s);
        }
        cmd.put("status", SUCESSO);
        estado.registraHistorico(sistema, HIST_INIBICAO, "Setores " + numeros(alvos) + (inibir ? " inibidos" : " desinibidos")
                + " - " + painel.path("descricao").asText() + " por " + autor(usuario));
    }

    /** An intrusion on a sector of an armed panel: alarm state, sector memory, occurrence, history, scenarios. */
    boolean dispara(ObjectNode sistema, ObjectNode painel, ObjectNode setor) {
        int tipoArme = painel.path("tipo_arme").asInt();
        if (tipoArme == DESARMADO || tipoArme < 0 || setor.path("inibido").asBoolean()) return false;
        if (tipoArme == ARMADO_STAY && setor.path("stay").asBoolean()) return false;
        // The sector's memory keeps the trigger until the next arming; its open/closed state is the sensor's own.
        setor.put("memoria", true);
        publicaSetor(sistema, painel, setor);
        painel.put("tipo_arme", DISPARADO);
        painel.put("armado", true);
        painel.put("_sirene", true);
        publicaArme(sistema, painel);
        publicaSirene(sistema, painel);
        String texto = "Disparo de alarme - " + setor.path("descricao").asText();
        estado.registraHistorico(sistema, HIST_DISPARO, texto + " (" + painel.path("descricao").asText() + ")");
        ObjectNode o = Estado.lista(sistema, "ocorrencias").addObject();
        o.put("id_ocorrencia", String.valueOf(estado.novoId()));
        o.put("data", Estado.agora());
        o.put("hora_ocorrencia", java.time.LocalTime.now().withNano(0).toString().substring(0, 5));
        o.put("evento_principal", texto);
        o.put("desc_painel", painel.path("descricao").asText());
        o.put("status_ocorrencia", 1);
        o.put("header", false);
        executaCenarios(sistema, painel, EVENTO_DISPARO);
        return true;
    }

    /** A sensor opening or closing by itself (a door opened at home). */
    void alteraSetor(ObjectNode sistema, ObjectNode painel, ObjectNode setor, boolean aberto) {
        setor.put("aberto", aberto);
        publicaSetor(sistema, painel, setor);
    }

    // endregion

    // region automation devices

    /** Queues a command to an automation device and answers its Comando (status 0). */
    ObjectNode comandoDispositivo(ObjectNode usuario, ObjectNode sistema, ObjectNode d, int comando) {
        ObjectNode cmd = novoComando(comando, d.path("id").asInt());
        String base = topicoDispositivo(sistema, d);
        publicaProgresso(base, cmd);
        long atraso = estado.atrasoComando();
        estado.depois(atraso, () -> {
            cmd.put("status", EXECUTANDO);
            publicaProgresso(base, cmd);
        });
        estado.depois(2 * atraso, () -> {
            executaDispositivo(usuario, sistema, d, cmd);
            publicaProgresso(base, cmd);
        });
        return Estado.publico(cmd).deepCopy();
    }

    /** Whether a command code applies to a device kind. */
    static boolean aceita(int tipoPeriferico, int comando) {
        return switch (tipoPeriferico) {
            case 2 -> comando == ABRIR_PORTAO || comando == FECHAR_PORTAO;
            case 3, 6 -> comando == ACIONAR_PGM || comando == DESACIONAR_PGM;
            case 4, 7 -> comando == LIGAR || comando == DESLIGAR;
            case 8 -> comando == ABRIR_CORTINA || comando == FECHAR_CORTINA || comando == PARAR_CORTINA;
            default -> false;
        };
    }

    private void executaDispositivo(ObjectNode usuario, ObjectNode sistema, ObjectNode d, ObjectNode cmd) {
        int c = cmd.path("tipo").asInt();
        int tipo = d.path("tipo_periferico").asInt();
        if (!aceita(tipo, c)) {
            falha(cmd, COMANDO_INVALIDO, "");
            return;
        }
        if (tipo != 2 && tipo != 3 && !d.path("conectado").asBoolean(true)) {
            falha(cmd, DISPOSITIVO_DESCONECTADO, "");
            return;
        }
        String nome = d.path("descricao").asText();
        String acao;
        switch (tipo) {
            case 2 -> {
                boolean abrir = c == ABRIR_PORTAO;
                if (d.path("aberto").asBoolean() == abrir) {
                    falha(cmd, abrir ? PORTAO_JA_ABERTO : PORTAO_JA_FECHADO, "");
                    return;
                }
                d.put("aberto", abrir);
                acao = abrir ? "aberto" : "fechado";
            }
            case 3, 6 -> {
                boolean ligar = c == ACIONAR_PGM;
                if (d.path("status").asBoolean() == ligar) {
                    falha(cmd, ligar ? PGM_JA_ACIONADA : PGM_JA_DESLIGADA, "");
                    return;
                }
                d.put("status", ligar);
                acao = ligar ? "acionado" : "desligado";
            }
            case 4, 7 -> {
                d.put("ligado", c == LIGAR);
                acao = c == LIGAR ? "ligado" : "desligado";
            }
            default -> {
                if (c == PARAR_CORTINA) {
                    d.put("sentidoMotor", 0);
                    acao = "parada";
                } else {
                    boolean abrir = c == ABRIR_CORTINA;
                    d.put("sentidoMotor", abrir ? 1 : 2);
                    publicaDispositivo(sistema, d);
                    d.put("porcentagem_abertura", abrir ? 100 : 0);
                    d.put("sentidoMotor", 0);
                    acao = abrir ? "aberta" : "fechada";
                }
            }
        }
        cmd.put("status", SUCESSO);
        publicaDispositivo(sistema, d);
        estado.registraHistorico(sistema, HIST_AUTOMACAO, nome + " " + acao + " por " + autor(usuario));
    }

    // endregion

    // region actions and scenarios

    /** Runs one action {id_dispositivo, tipo_comando, tipo_periferico} of a shortcut or scenario. */
    ObjectNode executaAcao(ObjectNode usuario, ObjectNode sistema, JsonNode acao, boolean disparaCenarios) {
        int id = acao.path("id_dispositivo").asInt();
        int tipo = acao.path("tipo_periferico").asInt();
        int comando = acao.path("tipo_comando").asInt();
        if (tipo == 1) {
            ObjectNode p = Estado.porId(Estado.lista(sistema, "paineis"), id);
            return p == null ? null : comandoPainel(usuario, sistema, p, comando, List.of(), disparaCenarios);
        }
        ObjectNode d = dispositivo(sistema, tipo, id);
        return d == null ? null : comandoDispositivo(usuario, sistema, d, comando);
    }

    static ObjectNode dispositivo(ObjectNode sistema, int tipo, int id) {
        for (JsonNode d : Estado.lista(sistema, "dispositivos")) {
            if (d.path("tipo_periferico").asInt() == tipo && d.path("id").asInt() == id) return (ObjectNode) d;
        }
        return null;
    }

    /** The active scenarios of this panel and event run their actions; their own panel commands run no scenarios. */
    private void executaCenarios(ObjectNode sistema, ObjectNode painel, int evento) {
        for (JsonNode c : Estado.lista(sistema, "cenarios")) {
            if (!c.path("ativo").asBoolean() || c.path("tipo_evento").asInt() != evento
                    || c.path("id_painel_virtual").asInt() != painel.path("id").asInt()) continue;
            for (JsonNode a : c.path("acoes")) executaAcao(null, sistema, a, false);
            estado.registraHistorico(sistema, HIST_AUTOMACAO, "Cenário executado: " + c.path("descricao").asText());
        }
    }

    // endregion
}
