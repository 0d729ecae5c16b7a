/*
 * Stand-in for the monitoring backend (not the real service): the in-memory state of the stand-in
 * server, seeded from the one data file stand-in-seed.json on the class path. Every endpoint reads
 * and changes this state under one lock.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Estado {

    static final String ARQUIVO_SEED = "stand-in-seed.json";

    /** Date format the app writes (converteParaString) and reads back (toDate), e.g. 2024-05-02T14:30:00-0300. */
    static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** Module keys of the seed's "modulos" objects that the server itself acts on. */
    static final String MODULO_BLOQUEIO = "sistema_bloqueado";

    static final ObjectMapper JSON = new ObjectMapper();
    static final JsonNodeFactory NOS = JsonNodeFactory.instance;

    /** Every read and change of the state happens while holding this lock. */
    final Object trava = new Object();

    final String base;
    final ObjectNode config;
    final List<ObjectNode> usuarios = new ArrayList<>();
    final Map<Integer, ObjectNode> sistemas = new LinkedHashMap<>();
    final ArrayNode enderecos;
    /** Chat conversations by id_conversa. */
    final Map<String, ObjectNode> conversas = new LinkedHashMap<>();
    /** Files served under /arquivos/ (uploads, personalised backgrounds). */
    final Map<String, byte[]> arquivos = new HashMap<>();
    /** Push registrations (POST v1/device). */
    final ArrayNode dispositivosPush = NOS.arrayNode();
    /** SMS codes issued by id. */
    final Map<Long, ObjectNode> codigos = new LinkedHashMap<>();
    /** Sessions by access token and by refresh token. */
    final Map<String, Sessao> porAcesso = new HashMap<>();
    final Map<String, Sessao> porRefresh = new HashMap<>();

    final Random aleatorio = new Random();
    final ScheduledExecutorService agenda = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-agenda");
        t.setDaemon(true);
        return t;
    });

    private int proximoId = 100000;
    private long proximoCodigo = 5000;

    /** Set once the broker is up; commands publish through it. */
    BrokerMqtt broker;

    static final class Sessao {
        final int idUsuario;
        final String acesso;
        final String refresh;
        Instant expiraAcesso;
        Instant expiraRefresh;

        Sessao(int idUsuario, String acesso, String refresh, Instant expiraAcesso, Instant expiraRefresh) {
            this.idUsuario = idUsuario;
            this.acesso = acesso;
            this.refresh = refresh;
            this.expiraAcesso = expiraAcesso;
            this.expiraRefresh = expiraRefresh;
        }
    }

    Estado(String base) {
        this.base = base;
        ObjectNode raiz = carregaSeed(base);
        config = objeto(raiz, "config");
        for (JsonNode u : raiz.withArray("usuarios")) usuarios.add((ObjectNode) u);
        for (JsonNode s : raiz.withArray("sistemas")) sistemas.put(s.path("id").asInt(), (ObjectNode) s);
        enderecos = raiz.withArray("enderecos");
        for (JsonNode c : raiz.withArray("conversas")) conversas.put(c.path("id_conversa").asText(), (ObjectNode) c);
    }

    // region seed

    private static ObjectNode carregaSeed(String base) {
        try (InputStream in = Estado.class.getClassLoader().getResourceAsStream(ARQUIVO_SEED)) {
            if (in == null) throw new IllegalStateException(ARQUIVO_SEED + " is not on the class path");
            JsonNode raiz = JSON.readTree(in);
            return (ObjectNode) resolve(raiz, base, ZonedDateTime.now());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + ARQUIVO_SEED, e);
        }
    }

    /** "@agora", "@agora-2h", "@hoje 08:00", "@hoje-1d 22:30"; "|HH:mm" gives another text pattern, "|epoch" epoch seconds. */
    private static final Pattern RELATIVA = Pattern.compile(
            "@(agora|hoje)((?:[+-]\\d+[smhd])*)(?: (\\d{1,2}):(\\d{2}))?(?:\\|(.+))?");
    private static final Pattern DESLOCAMENTO = Pattern.compile("([+-])(\\d+)([smhd])");

    /** Replaces "{base}" by the server's base URL and resolves relative dates, so the seed stays valid on any day. */
    private static JsonNode resolve(JsonNode no, String base, ZonedDateTime agora) {
        if (no.isObject()) {
            ObjectNode o = (ObjectNode) no;
            Iterator<Map.Entry<String, JsonNode>> it = o.fields();
            List<String> nomes = new ArrayList<>();
            while (it.hasNext()) nomes.add(it.next().getKey());
            for (String n : nomes) o.set(n, resolve(o.get(n), base, agora));
            return o;
        }
        if (no.isArray()) {
            ArrayNode a = (ArrayNode) no;
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), base, agora));
            return a;
        }
        if (no.isTextual()) {
            String t = no.asText();
            Matcher m = RELATIVA.matcher(t);
            if (m.matches()) {
                ZonedDateTime d = m.group(1).equals("hoje") ? agora.toLocalDate().atStartOfDay(agora.getZone()) : agora;
                Matcher dm = DESLOCAMENTO.matcher(m.group(2));
                while (dm.find()) {
                    long n = Long.parseLong(dm.group(2)) * (dm.group(1).equals("-") ? -1 : 1);
                    d = switch (dm.group(3)) {
                        case "s" -> d.plusSeconds(n);
                        case "m" -> d.plusMinutes(n);
                        case "h" -> d.plusHours(n);
                        default -> d.plusDays(n);
                    };
                }
                if (m.group(3) != null) {
                    d = d.withHour(Integer.parseInt(m.group(3))).withMinute(Integer.parseInt(m.group(4))).withSecond(0).withNano(0);
                }
                String padrao = m.group(5);
                if ("epoch".equals(padrao)) return NOS.numberNode(d.toEpochSecond());
                return new TextNode(padrao == null ? formata(d) : DateTimeFormatter.ofPattern(padrao).format(d));
            }
            if (t.contains("{base}")) return new TextNode(t.replace("{base}", base));
        }
        return no;
    }

    // endregion

    // region dates

    static String formata(ZonedDateTime d) {
        return DATA.format(d.withNano(0));
    }

    static String formata(Instant i) {
        return formata(i.atZone(ZoneId.systemDefault()));
    }

    static String agora() {
        return formata(ZonedDateTime.now());
    }

    private static final List<DateTimeFormatter> LEITURAS = List.of(
            DATA,
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));

    /** Reads a date the app or the seed wrote; null when it is not one. Dates without an offset are local. */
    static ZonedDateTime le(String texto) {
        if (texto == null || texto.isBlank()) return null;
        String t = texto.trim();
        for (DateTimeFormatter f : LEITURAS) {
            try {
                return ZonedDateTime.parse(t, f);
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        for (String p : List.of("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm")) {
            try {
                return java.time.LocalDateTime.parse(t, DateTimeFormatter.ofPattern(p)).atZone(ZoneId.systemDefault());
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        try {
            return LocalDate.parse(t).atStartOfDay(ZoneId.systemDefault());
        } catch (DateTimeParseException ignored) {
            return null;
        }
    }

    static LocalTime horaDe(String texto) {
        ZonedDateTime d = le(texto);
        if (d != null) return d.withZoneSameInstant(ZoneId.systemDefault()).toLocalTime();
        try {
            return LocalTime.parse(texto.trim());
        } catch (Exception e) {
            return null;
        }
    }

    // endregion

    // region lookups

    int novoId() {
        return ++proximoId;
    }

    long novoIdCodigo() {
        return ++proximoCodigo;
    }

    int configInt(String nome, int padrao) {
        return config.path(nome).asInt(padrao);
    }

    ObjectNode usuario(int id) {
        for (ObjectNode u : usuarios) if (u.path("id").asInt() == id) return u;
        return null;
    }

    ObjectNode usuarioPorNumero(String ddi, String numero) {
        for (ObjectNode u : usuarios) {
            for (JsonNode n : u.withArray("numeros")) {
                if (n.path("ddi").asText().equals(ddi) && n.path("numero").asText().equals(numero)) return u;
            }
        }
        return null;
    }

    ObjectNode usuarioPorLogin(String login) {
        for (ObjectNode u : usuarios) if (u.path("login").asText().equalsIgnoreCase(login)) return u;
        return null;
    }

    ObjectNode sistema(int id) {
        return sistemas.get(id);
    }

    /** The user's entry for a system ({"id", "permissoes_negadas", "push", ...}), or null without access. */
    static ObjectNode acesso(ObjectNode usuario, int idSistema) {
        for (JsonNode a : usuario.withArray("sistemas")) if (a.path("id").asInt() == idSistema) return (ObjectNode) a;
        return null;
    }

    List<ObjectNode> sistemasDo(ObjectNode usuario) {
        List<ObjectNode> r = new ArrayList<>();
        for (JsonNode a : usuario.withArray("sistemas")) {
            ObjectNode s = sistema(a.path("id").asInt());
            if (s != null) r.add(s);
        }
        return r;
    }

    List<ObjectNode> usuariosDo(int idSistema) {
        List<ObjectNode> r = new ArrayList<>();
        for (ObjectNode u : usuarios) if (acesso(u, idSistema) != null) r.add(u);
        return r;
    }

    static boolean bloqueado(ObjectNode sistema) {
        return sistema.path("modulos").path(MODULO_BLOQUEIO).path("ativo").asBoolean(false);
    }

    static boolean moduloAtivo(ObjectNode sistema, String modulo) {
        return sistema.path("modulos").path(modulo).path("ativo").asBoolean(false);
    }

    /** The object under nome, created empty when missing. */
    static ObjectNode objeto(ObjectNode dono, String nome) {
        JsonNode n = dono.get(nome);
        if (n instanceof ObjectNode o) return o;
        return dono.putObject(nome);
    }

    static ArrayNode lista(ObjectNode dono, String nome) {
        return dono.withArray(nome);
    }

    static ObjectNode porId(ArrayNode lista, int id) {
        for (JsonNode n : lista) if (n.path("id").asInt() == id) return (ObjectNode) n;
        return null;
    }

    static boolean remove(ArrayNode lista, JsonNode item) {
        for (int i = 0; i < lista.size(); i++) {
            if (lista.get(i) == item) {
                lista.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Finds a panel by id among all systems; [system, panel] or null. */
    ObjectNode[] painel(int idPainel) {
        for (ObjectNode s : sistemas.values()) {
            ObjectNode p = porId(lista(s, "paineis"), idPainel);
            if (p != null) return new ObjectNode[]{s, p};
        }
        return null;
    }

    /** Deep copy without the server's own "_" fields, as the app gets it. */
    static JsonNode publico(JsonNode no) {
        if (no == null) return NOS.nullNode();
        if (no.isObject()) {
            ObjectNode r = NOS.objectNode();
            no.fields().forEachRemaining(e -> {
                if (!e.getKey().startsWith("_")) r.set(e.getKey(), publico(e.getValue()));
            });
            return r;
        }
        if (no.isArray()) {
            ArrayNode r = NOS.arrayNode();
            for (JsonNode n : no) r.add(publico(n));
            return r;
        }
        return no.deepCopy();
    }

    static ArrayNode publicos(Collection<? extends JsonNode> nos) {
        ArrayNode r = NOS.arrayNode();
        for (JsonNode n : nos) r.add(publico(n));
        return r;
    }

    /** Appends an event to the system's history, newest last. */
    void registraHistorico(ObjectNode sistema, int tipo, String mensagem) {
        ObjectNode h = lista(sistema, "historico").addObject();
        h.put("id", novoId());
        h.put("tipo", tipo);
        h.put("data", agora());
        h.put("mensagem", mensagem);
        h.put("header", false);
        h.putArray("imagens");
        h.putArray("pre_alarme");
    }

    void depois(long atrasoMs, Runnable tarefa) {
        agenda.schedule(() -> {
            synchronized (trava) {
                try {
                    tarefa.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, atrasoMs, TimeUnit.MILLISECONDS);
    }

    long atrasoComando() {
        return configInt("atraso_comando_ms", 150);
    }

    Duration validade(String nome, long padraoSegundos) {
        return Duration.ofSeconds(config.path(nome).asLong(padraoSegundos));
    }

    void encerra() {
        agenda.shutdownNow();
    }
}
