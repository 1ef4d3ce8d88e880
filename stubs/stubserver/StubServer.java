// Stand-in for the app's HTTP API server: binds 127.0.0.1, reads the app's requests (JSON body, form or query), answers plain JSON.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Small working API server for the app: catalogue from /stubserver/catalogue.json, users and their data kept in memory. */
public final class StubServer {
    public static final int DEFAULT_PORT = 18765;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(Catalogue.load(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for this mobile (null if none is pending). */
    public String lastCode(String mobile) { return api.lastCode(mobile); }

    /** Logs in (registering if new) the user of this mobile, as the SMS login does, and returns the new token. */
    public String login(String mobile) { return api.login(mobile); }

    /** Test-only: sets or clears the VIP state of the user holding this token (30 days from now when set). */
    public void setVip(String token, boolean vip) { api.setVip(token, vip); }

    /** Test-only: when true, this user's payments (book, tip, VIP, points exchange for VIP) complete at once. */
    public void setPaid(String token, boolean paid) { api.setPaid(token, paid); }

    /** Test-only: moves the server's "today" forward (daily sign-in, daily tasks, reading rewards). */
    public void advanceDays(int days) { api.advanceDays(days); }

    /** Feedback and reports received so far (each the request's parameters plus user_id). */
    public List<Map<String, String>> feedback() { return api.feedback(); }

    public List<Map<String, String>> reports() { return api.reports(); }

    /** Ad reports received so far (each the request's parameters plus its path). */
    public List<Map<String, String>> adReports() { return api.adReports(); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub API server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ("/" + ex.getRequestURI().getPath()).replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1");
            if (path.startsWith("/chapter/")) {
                String text = api.chapterText(path);
                send(ex, text == null ? 404 : 200, "text/plain; charset=utf-8",
                        (text == null ? "no such chapter" : text).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/page/")) { // the agreement, privacy, member and renewal pages the app's settings point at
                String title = Map.of("agreement", "用户协议", "privacy", "隐私政策", "member", "会员服务协议", "renewal", "自动续费协议")
                        .getOrDefault(path.substring(6), "");
                send(ex, title.isEmpty() ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(body, params);
            }
            Map<String, Object> answer;
            try {
                answer = api.call(path, params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Api.fail(500, "server error: " + e);
            }
            if (answer == null) System.out.println("stubserver: unknown endpoint " + path);
            Object out = answer != null ? answer : Api.fail(404, "unknown endpoint " + path);
            send(ex, answer != null ? 200 : 404, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A small solid-colour PNG (30x40), its colour taken from the name so each cover differs. */
    static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() * 0x9E3779B1) & 0x9F9F9F | 0x404040, w = 30, h = 40;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
