/*
 * Stand-in for the monitoring backend (not the real service): what the systems recorded — history,
 * snapshots, pre-alarm clips, occurrences and their details — filtered by the app's date range and
 * grouped by day with header rows; cameras and their recordings; tracked vehicles and addresses;
 * and the files those records point to, plus the D-Guard camera server's snapshot (Basic auth).
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

final class RegistrosApi {

    private final Estado estado;

    RegistrosApi(Estado estado) {
        this.estado = estado;
    }

    void registra(ServidorHttp http) {
        http.api("GET", "v1/historico/sistema/{id_sistema}", true, this::historico);
        http.api("GET", "v2/imagens/sistema/{id_sistema}", true, this::imagens);
        http.api("DELETE", "v1/imagens/{id_imagem}", true, this::excluiImagem);
        http.api("GET", "v1/sistema/{id_sistema}/prealarme", true, this::preAlarmes);
        http.api("GET", "v1/sistema/{id_sistema}/ocorrencias", true, this::ocorrencias);
        http.api("GET", "v1/sistema/{id_sistema}/ocorrencia/{id_ocorrencia}/conversa", true, this::ocorrencia);
        http.api("GET", "v1/endereco/latitude/{latitude}/longitude/{longitude}", true, this::endereco);
        http.api("GET", "v1/sistema/{id_sistema}/posicoes", true, this::posicoes);
        http.api("GET", "v1/sistema/{id_sistema}/endereco", true, this::enderecoDoSistema);
        http.api("GET", "v1/sistema/veiculo/{id_veiculo}/horas/{hora}", true, this::rota);
        http.api("GET", "v1/sistema/{id_sistema}/cameras/atalho", true, p -> cameras(p, "cameras"));
        http.api("GET", "v1/sistema/{id_sistema}/cameras-hls", true, p -> cameras(p, "cameras"));
        http.api("GET", "v1/sistema/{id_sistema}/cameras", true, p -> cameras(p, "cameras_dguard"));
        http.api("GET", "v1/camera/{id_camera}/minutosgravacao/range/{data_e_hora}", true, this::gravacoes);
        http.api("POST", "v1/camera/{id_gravacao}/diasgravacao", true, this::intervaloGravacao);
        http.raiz("GET", "/arquivos/{nome}", this::arquivo);
        http.raiz("GET", "/dguard/camera/{id}/imagem", this::imagemDguard);
    }

    // region date range and day headers

    private static ZonedDateTime[] periodo(ServidorHttp.Pedido p) {
        String i = p.query.get("data[inicio]");
        String f = p.query.get("data[fim]");
        ZonedDateTime inicio = Estado.le(i);
        ZonedDateTime fim = Estado.le(f);
        if (i != null && inicio == null) throw ErroApi.invalido("data[inicio]", "Data inicial inválida.");
        if (f != null && fim == null) throw ErroApi.invalido("data[fim]", "Data final inválida.");
        if (inicio != null && fim != null && fim.isBefore(inicio)) {
            throw ErroApi.invalido("data", "A data final deve ser posterior à inicial.");
        }
        return new ZonedDateTime[]{inicio, fim};
    }

    /** Items of the period, newest first. */
    private static List<ObjectNode> noPeriodo(ArrayNode itens, ZonedDateTime[] periodo) {
        List<ObjectNode> r = new ArrayList<>();
        for (JsonNode n : itens) {
            ZonedDateTime d = Estado.le(n.path("data").asText());
            if (d == null) continue;
            if (periodo[0] != null && d.isBefore(periodo[0])) continue;
            if (periodo[1] != null && d.isAfter(periodo[1])) continue;
            r.add((ObjectNode) n);
        }
        r.sort(Comparator.comparing((ObjectNode n) -> Estado.le(n.path("data").asText())).reversed());
        return r;
    }

    /** Inserts a header row before each day's first item; cabecalho builds it from the day's start. */
    private static ArrayNode porDia(List<ObjectNode> itens, Function<String, ObjectNode> cabecalho,
                                    Function<ObjectNode, JsonNode> item) {
        ArrayNode r = Estado.NOS.arrayNode();
        java.time.LocalDate dia = null;
        for (ObjectNode n : itens) {
            ZonedDateTime d = Estado.le(n.path("data").asText()).withZoneSameInstant(ZoneId.systemDefault());
            if (!d.toLocalDate().equals(dia)) {
                dia = d.toLocalDate();
                r.add(cabecalho.apply(Estado.formata(dia.atStartOfDay(ZoneId.systemDefault()))));
            }
            r.add(item.apply(n));
        }
        return r;
    }

    // endregion

    /** GET v1/historico/sistema/{id}?data[inicio]&data[fim]&tipo&nativo. */
    private Object historico(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "historico");
        List<ObjectNode> itens = noPeriodo(Estado.lista(s, "historico"), periodo(p));
        String tipo = p.query.get("tipo");
        if (tipo != null && !tipo.isBlank()) {
            int t;
            try {
                t = Integer.parseInt(tipo);
            } catch (NumberFormatException e) {
                throw ErroApi.invalido("tipo", "Tipo inválido.");
            }
            // The app's filter sends a category, not an event type: 0 all, 1 alarms, 2 panic,
            // 3 arm/disarm, 4 problems, 5 the others.
            if (t != 0) itens.removeIf(n -> categoria(n.path("tipo").asInt()) != t);
        }
        return porDia(itens, dia -> {
            ObjectNode h = Estado.NOS.objectNode();
            h.put("header", true);
            h.put("tipo", 0);
            h.put("data", dia);
            h.put("mensagem", dia);
            h.putArray("imagens");
            h.putArray("pre_alarme");
            return h;
        }, Estado::publico);
    }

    /** The history filter's category of an event type (1 alarm, 2 arm/disarm, 3 panic, 4 problems). */
    private static int categoria(int tipoEvento) {
        return switch (tipoEvento) {
            case 1 -> 1;
            case 3 -> 2;
            case 2 -> 3;
            case 4 -> 4;
            default -> 5;
        };
    }

    private Object imagens(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "imagens");
        return porDia(noPeriodo(Estado.lista(s, "imagens"), periodo(p)),
                dia -> Estado.NOS.objectNode().put("header", true).put("mensagem", dia), n -> {
                    ObjectNode r = (ObjectNode) Estado.publico(n);
                    r.put("header", false);
                    return r;
                });
    }

    private Object excluiImagem(ServidorHttp.Pedido p) {
        int id = p.paramInt("id_imagem");
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            ObjectNode img = Estado.porId(Estado.lista(s, "imagens"), id);
            if (img != null) {
                p.sistema(s.path("id").asInt(), true);
                p.exigePermissao(s.path("id").asInt(), "excluir_imagens");
                Estado.remove(Estado.lista(s, "imagens"), img);
                return Estado.NOS.objectNode().put("mensagem", "Imagem excluída.");
            }
        }
        throw ErroApi.naoEncontrado("imagem", "Imagem não encontrada.");
    }

    private Object preAlarmes(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "pre_alarme");
        return porDia(noPeriodo(Estado.lista(s, "prealarmes"), periodo(p)),
                dia -> Estado.NOS.objectNode().put("header", true).put("mensagem", dia).put("data", dia), n -> {
                    ObjectNode r = (ObjectNode) Estado.publico(n);
                    r.put("header", false);
                    if (!r.has("mensagem")) r.put("mensagem", "");
                    return r;
                });
    }

    private Object ocorrencias(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "ocorrencias");
        return porDia(noPeriodo(Estado.lista(s, "ocorrencias"), periodo(p)),
                dia -> Estado.NOS.objectNode().put("header", true).put("data", dia), n -> {
                    ObjectNode r = (ObjectNode) Estado.publico(n);
                    r.put("header", false);
                    return r;
                });
    }

    /** {"ocorrencia", "detalhes_ocorrencia": [...], "detalhes_conversas_ocorrencia": {...} or null}. */
    private Object ocorrencia(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "ocorrencias");
        String id = p.param("id_ocorrencia");
        for (JsonNode o : Estado.lista(s, "ocorrencias")) {
            if (!o.path("id_ocorrencia").asText().equals(id)) continue;
            ObjectNode r = Estado.NOS.objectNode();
            r.set("ocorrencia", Estado.publico(o));
            // filtro: 1 newest first, 0 oldest first
            List<ObjectNode> detalhes = new ArrayList<>();
            o.path("_detalhes").forEach(d -> detalhes.add((ObjectNode) d));
            Comparator<ObjectNode> porData = Comparator.comparing(d -> Estado.le(d.path("data").asText()));
            detalhes.sort("0".equals(p.query.get("filtro")) ? porData : porData.reversed());
            r.set("detalhes_ocorrencia", Estado.publicos(detalhes));
            r.set("detalhes_conversas_ocorrencia", o.has("_conversa") ? Estado.publico(o.get("_conversa")) : Estado.NOS.nullNode());
            // id_ftalk: the reader's own origin id in the chat (the app sends it as id_origem)
            if (o.has("_conversa")) ((ObjectNode) r.get("detalhes_conversas_ocorrencia")).put("id_ftalk", p.idUsuario());
            return r;
        }
        throw ErroApi.naoEncontrado("ocorrencia", "Ocorrência não encontrada.");
    }

    // region places and vehicles

    private static double coordenada(String texto, String campo) {
        try {
            return Double.parseDouble(texto);
        } catch (NumberFormatException e) {
            throw ErroApi.invalido(campo, "Coordenada inválida.");
        }
    }

    private static double distanciaKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The nearest known address within 2 km, as a JSON string. */
    private Object endereco(ServidorHttp.Pedido p) {
        double lat = coordenada(p.param("latitude"), "latitude");
        double lng = coordenada(p.param("longitude"), "longitude");
        JsonNode melhor = null;
        double menor = Double.MAX_VALUE;
        for (JsonNode e : estado.enderecos) {
            double d = distanciaKm(lat, lng, e.path("latitude").asDouble(), e.path("longitude").asDouble());
            if (d < menor) {
                menor = d;
                melhor = e;
            }
        }
        if (melhor == null || menor > 2.0) throw ErroApi.naoEncontrado("endereco", "Endereço não encontrado.");
        return new TextNode(melhor.path("endereco").asText());
    }

    private Object posicoes(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "rastreados");
        return Estado.publico(Estado.lista(s, "rastreados"));
    }

    private Object enderecoDoSistema(ServidorHttp.Pedido p) {
        ObjectNode s = p.sistema("id_sistema");
        if (!s.has("endereco")) throw ErroApi.naoEncontrado("endereco", "Sistema sem endereço cadastrado.");
        return Estado.publico(s.get("endereco"));
    }

    /** GET v1/sistema/veiculo/{id}/horas/{hora}: the vehicle's positions of the last {hora} hours, oldest first. */
    private Object rota(ServidorHttp.Pedido p) {
        int id = p.paramInt("id_veiculo");
        int horas = p.paramInt("hora");
        if (horas < 0) throw ErroApi.invalido("hora", "Período inválido.");
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            ObjectNode v = Estado.porId(Estado.lista(s, "rastreados"), id);
            if (v == null) continue;
            p.sistema(s.path("id").asInt(), true);
            p.exigePermissao(s.path("id").asInt(), "rastreados");
            // Hour 0 (the app's "last location"): the vehicle's current position only.
            if (horas == 0) return Estado.NOS.arrayNode().add(Estado.publico(v));
            ZonedDateTime desde = ZonedDateTime.now().minusHours(horas);
            List<JsonNode> pontos = new ArrayList<>();
            for (JsonNode ponto : v.path("_rota")) {
                ZonedDateTime d = Estado.le(ponto.path("data").asText());
                if (d != null && !d.isBefore(desde)) pontos.add(ponto);
            }
            pontos.sort(Comparator.comparing(n -> Estado.le(n.path("data").asText())));
            ArrayNode r = Estado.NOS.arrayNode();
            for (JsonNode ponto : pontos) {
                ObjectNode pos = (ObjectNode) Estado.publico(v);
                pos.put("latitude", ponto.path("latitude").asText());
                pos.put("longitude", ponto.path("longitude").asText());
                pos.put("velocidade", ponto.path("velocidade").asText("0"));
                pos.put("data_ultima_comunicacao_gps", ponto.path("data").asText());
                pos.put("data_comunicacao", ponto.path("data").asText());
                r.add(pos);
            }
            return r;
        }
        throw ErroApi.naoEncontrado("veiculo", "Veículo não encontrado.");
    }

    // endregion

    // region cameras

    private Object cameras(ServidorHttp.Pedido p, String lista) {
        ObjectNode s = p.sistema("id_sistema");
        p.exigePermissao(s.path("id").asInt(), "cameras");
        return Estado.publico(Estado.lista(s, lista));
    }

    /** [system, camera] for a camera (by field) among the user's systems, or 404. */
    private ObjectNode[] camera(ServidorHttp.Pedido p, String campo, int id) {
        for (ObjectNode s : estado.sistemasDo(p.usuario)) {
            for (JsonNode c : Estado.lista(s, "cameras")) {
                if (c.path(campo).asInt() == id && c.path("tem_gravacao").asBoolean()) {
                    p.sistema(s.path("id").asInt(), true);
                    p.exigePermissao(s.path("id").asInt(), "cameras");
                    return new ObjectNode[]{s, (ObjectNode) c};
                }
            }
        }
        throw ErroApi.naoEncontrado("camera", "Câmera sem gravação.");
    }

    private static ZonedDateTime horaPedida(String texto) {
        ZonedDateTime d = Estado.le(texto);
        if (d != null) return d;
        for (String padrao : List.of("yyyy-MM-dd HH", "yyyy-MM-dd'T'HH", "yyyy-MM-dd-HH", "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm", "yyyyMMddHH")) {
            try {
                DateTimeFormatter f = DateTimeFormatter.ofPattern(padrao);
                if (padrao.contains("mm")) return java.time.LocalDateTime.parse(texto, f).atZone(ZoneId.systemDefault());
                return java.time.LocalDateTime.parse(texto + ":00", DateTimeFormatter.ofPattern(padrao + ":mm"))
                        .atZone(ZoneId.systemDefault());
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** The recorded minutes (one clip every 5 minutes) of the hour asked, within the camera's retention. */
    private Object gravacoes(ServidorHttp.Pedido p) {
        ObjectNode[] x = camera(p, "id", p.paramInt("id_camera"));
        ZonedDateTime hora = horaPedida(p.param("data_e_hora"));
        if (hora == null) throw ErroApi.invalido("data_e_hora", "Data e hora inválidas.");
        hora = hora.truncatedTo(ChronoUnit.HOURS);
        ZonedDateTime agora = ZonedDateTime.now(hora.getZone());
        ZonedDateTime limite = agora.minusDays(x[1].path("_dias_gravacao").asInt(7));
        ArrayNode r = Estado.NOS.arrayNode();
        for (int m = 0; m < 60; m += 5) {
            ZonedDateTime t = hora.plusMinutes(m);
            if (t.isAfter(agora) || t.isBefore(limite)) continue;
            ObjectNode g = r.addObject();
            g.put("minuto", String.format("%02d", m));
            g.put("filename", estado.base + "arquivos/gravacao-" + x[1].path("id").asInt() + "-"
                    + DateTimeFormatter.ofPattern("yyyyMMddHHmm").format(t) + ".mp4");
        }
        return r;
    }

    /** Body: the system's time zone as a JSON string. Answers the recorded period in that zone. */
    private Object intervaloGravacao(ServidorHttp.Pedido p) throws IOException {
        ObjectNode[] x = camera(p, "id_gravacao", p.paramInt("id_gravacao"));
        ZoneId zona;
        try {
            JsonNode corpo = p.corpo.length == 0 ? null : Estado.JSON.readTree(p.corpo);
            zona = ZoneId.of(corpo != null && corpo.isTextual() ? corpo.asText() : x[0].path("tz").asText());
        } catch (Exception e) {
            throw ErroApi.invalido("timezone", "Fuso horário inválido.");
        }
        ZonedDateTime agora = ZonedDateTime.now(zona);
        ObjectNode r = Estado.NOS.objectNode();
        r.put("inicio", Estado.DATA.format(agora.minusDays(x[1].path("_dias_gravacao").asInt(7)).toLocalDate().atStartOfDay(zona)));
        r.put("fim", Estado.DATA.format(agora.withNano(0)));
        return r;
    }

    // endregion

    // region files

    private static byte[] imagem(String texto, String formato, Color fundo) {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(fundo);
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString(texto, 12, 120);
        g.drawString(java.time.LocalTime.now().withNano(0).toString(), 12, 150);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, formato, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /arquivos/{nome}: uploaded files as stored; images drawn on demand; clips and playlists as small stand-ins. */
    private Object arquivo(ServidorHttp.Pedido p) {
        String nome = p.param("nome");
        byte[] guardado = estado.arquivos.get(nome);
        String ext = nome.contains(".") ? nome.substring(nome.lastIndexOf('.') + 1).toLowerCase() : "";
        String tipo = switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "m3u8" -> "application/vnd.apple.mpegurl";
            case "mp4" -> "video/mp4";
            case "m4a", "aac" -> "audio/aac";
            default -> "application/octet-stream";
        };
        if (guardado != null) return new ServidorHttp.Resposta(200, guardado, tipo);
        return switch (ext) {
            case "jpg", "jpeg" -> new ServidorHttp.Resposta(200, imagem(nome, "jpg", new Color(0x2E, 0x4A, 0x62)), tipo);
            case "png" -> new ServidorHttp.Resposta(200, imagem(nome, "png", new Color(0x1E, 0x6B, 0x52)), tipo);
            case "m3u8" -> new ServidorHttp.Resposta(200, ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                    + "#EXTINF:2.0,\n" + nome.replace(".m3u8", "-0.ts") + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8), tipo);
            case "mp4" -> new ServidorHttp.Resposta(200, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
                    0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'}, tipo);
            default -> throw ErroApi.naoEncontrado("arquivo", "Arquivo não encontrado.");
        };
    }

    /** The D-Guard server's live snapshot: Basic login:senha of that camera, else 401. */
    private Object imagemDguard(ServidorHttp.Pedido p) {
        int id = p.paramInt("id");
        for (ObjectNode s : estado.sistemas.values()) {
            for (JsonNode c : Estado.lista(s, "cameras_dguard")) {
                if (c.path("id").asInt() != id) continue;
                String[] credenciais = ServidorHttp.basic(p);
                if (credenciais == null || !credenciais[0].equals(c.path("login").asText())
                        || !credenciais[1].equals(c.path("senha").asText())) {
                    throw new ErroApi(401, "autenticacao", "Usuário ou senha da câmera inválidos.");
                }
                return new ServidorHttp.Resposta(200, imagem(c.path("descricao").asText(), "jpg", new Color(0x40, 0x40, 0x48)),
                        "image/jpeg");
            }
        }
        throw ErroApi.naoEncontrado("camera", "Câmera não encontrada.");
    }

    // endregion
}
