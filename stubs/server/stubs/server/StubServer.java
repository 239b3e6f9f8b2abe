/*
 * Stand-in for the app's servers: the base URL's API, services-api.example and mail-api.example,
 * all answered by one HTTPS server on 127.0.0.1:443 (jdk.net.hosts.file maps the names here, and
 * the JVM trusts the key pair that the pom makes). It keeps its state in memory and does the work
 * from what the app sends; reference data comes from stubs/server/data.json. Outboxes stand in for
 * SMS and e-mail: what is "sent" is kept and printed to the log.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** What the app asked for. */
    public static final class Request {
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String authorization;

        public String q(String name) {
            return query.get(name);
        }

        public String b(String... names) {
            for (String name : names) {
                JsonElement e = body.get(name);
                if (e != null && !e.isJsonNull()) return e.getAsString();
            }
            return null;
        }
    }

    public interface Route {
        Object handle(Request r);
    }

    public static final Gson GSON = new Gson();
    public static final Map<String, Route> ROUTES = new HashMap<>();
    /** Each entry: {to, text}. */
    public static final List<String[]> SMS_OUTBOX = new ArrayList<>();
    public static final List<JsonObject> MAIL_OUTBOX = new ArrayList<>();
    /** access token -> device token */
    public static final Map<String, String> ACCESS_TOKENS = new HashMap<>();
    /** CNIC (digits only) -> person, with its DeviceToken */
    public static final Map<String, JsonObject> PERSONS = new LinkedHashMap<>();
    public static JsonObject data;

    static {
        route("/api/Account/GetToken", StubServer::getToken);
        Appointments.register();
        Portal.register();
    }

    public static synchronized void start() throws Exception {
        if (data != null) return;
        data = JsonParser.parseReader(new FileReader("stubs/server/data.json")).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("persons")) {
            PERSONS.put(digits(p.getAsJsonObject().get("CNICNo").getAsString()), p.getAsJsonObject());
        }
        // A server left by another class loader of this JVM gives up the port.
        Object old = System.getProperties().get("stubs.server");
        if (old instanceof HttpServer) ((HttpServer) old).stop(0);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", StubServer::serve);
        server.start();
        System.getProperties().put("stubs.server", server);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                r.query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // The app sends JSON as text/json, application/json or with no type: parse it whatever it says.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!body.isBlank()) {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject()) r.body = parsed.getAsJsonObject();
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        r.authorization = auth == null ? null : auth.replaceFirst("^Bearer ", "").trim();
        Route route = ROUTES.get(r.path);
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = "No route " + r.path;
        } else {
            synchronized (StubServer.class) {
                answer = route.handle(r);
            }
            if (answer == UNAUTHORIZED) status = 401;
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** The wrapper of every "New" answer of the base URL. */
    public static JsonObject reply(int code, String message, Object detail) {
        JsonObject header = new JsonObject();
        header.addProperty("code", code);
        header.addProperty("status", code == 100 ? "Success" : "Failure");
        header.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("response_header", header);
        reply.add("response_detail", GSON.toJsonTree(detail));
        return reply;
    }

    public static JsonObject ok(Object detail) {
        return reply(100, "Success", detail);
    }

    /** The device token that the request's access token was issued to, or null. */
    public static String device(Request r) {
        return r.authorization == null ? null : ACCESS_TOKENS.get(r.authorization);
    }

    private static final JsonObject UNAUTHORIZED = reply(401, "Authorization has been denied for this request.", null);

    /** A real HTTP 401, which the app's callbacks take as failure() and answer with their alert. */
    public static JsonObject unauthorized() {
        return UNAUTHORIZED;
    }

    public static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    public static JsonObject personByDevice(String deviceToken) {
        for (JsonObject p : PERSONS.values()) {
            if (p.has("DeviceToken") && p.get("DeviceToken").getAsString().equals(deviceToken)) return p;
        }
        return null;
    }

    public static void sendSms(String to, String text) {
        SMS_OUTBOX.add(new String[]{to, text});
        System.out.println("[stub-server] SMS to " + to + ": " + text);
    }

    public static String otp() {
        return String.format("%04d", new SecureRandom().nextInt(10000));
    }

    private static Object getToken(Request r) {
        String device = r.b("DeviceToken", "deviceToken");
        if (device == null || device.isEmpty() || personByDevice(device) == null) {
            return reply(401, "Unknown device token.", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        ACCESS_TOKENS.put(token, device);
        JsonObject detail = new JsonObject();
        detail.addProperty("AccessToken", token);
        detail.addProperty("ExpiryMinutes", 60);
        detail.addProperty("CreationDateTime", java.time.LocalDateTime.now().withNano(0).toString());
        return ok(detail);
    }
}
