// Local stand-in for the app's master and slave API servers (and for the version file, image and
// media hosts the app reaches through http.proxyHost/http.proxyPort). Endpoints and JSON shapes
// follow the app's own Retrofit interfaces and models; every answer is computed from the data file
// plus what clients sent.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int HISTORY_PAGE = 20;

    private final Catalog catalog;
    private final Sessions sessions = new Sessions();
    private final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    volatile boolean log;

    /** An answer other than 200: sent as {"error": message}. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Request(String method, String path, Map<String, String> params, String body, String bearer) { }

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private LocalApiServer(int port, Path dataFile) throws IOException {
        catalog = new Catalog(dataFile);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        base = "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static LocalApiServer start(int port, Path dataFile) throws IOException {
        LocalApiServer s = new LocalApiServer(port, dataFile);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String masterUrl() {
        return base + "master/";
    }

    public String slaveUrl() {
        return base + "slave/";
    }

    /** Lifetime of access tokens issued from now on; 0 or negative issues already-expired tokens. */
    public void setAccessTokenLifetimeSeconds(long seconds) {
        synchronized (sessions) {
            sessions.accessLifetimeSeconds = seconds;
        }
    }

    /** The push token that the user's app last sent to fcm/, or null. */
    public String pushToken(String login) {
        synchronized (sessions) {
            for (JsonObject u : catalog.users) {
                if (u.get("login").getAsString().equals(login)) return sessions.pushTokens.get(u.get("uuid").getAsString());
            }
            return null;
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs as its own process. Args: [port, default 8080] [data file, default stubs/server/data.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        LocalApiServer s = start(port, data);
        s.log = true;
        System.out.println("master: " + s.masterUrl());
        System.out.println("slave:  " + s.slaveUrl());
        System.out.println("proxy for absolute http URLs: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) parseForm(body, params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Request req = new Request(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(), params, body, bearer);
            synchronized (sessions) {
                reply = route(req);
            }
        } catch (Failure f) {
            JsonObject e = new JsonObject();
            e.addProperty("error", f.getMessage());
            reply = Reply.json(f.status, e);
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "server error: " + e);
            reply = Reply.json(500, o);
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(reply.body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Reply route(Request r) {
        String p = r.path();
        if (p.equals("/version2.txt")) {
            return new Reply(200, "text/plain; charset=utf-8", GSON.toJson(catalog.version).getBytes(StandardCharsets.UTF_8));
        }
        if ((p.startsWith("/images/") || p.startsWith("/uploads/fotos/")) && p.endsWith(".png")) {
            // Every .png name under these two paths gets 200 and a generated 96×136 picture of one
            // flat colour, chosen from the name's hash and cached per name. An image host would
            // instead send the stored picture, and 404 for a name it does not have.
            return new Reply(200, "image/png", image(p.substring(p.lastIndexOf('/') + 1)));
        }
        if (p.startsWith("/media/") && p.endsWith(".mp4")) {
            // Every .mp4 path gets 200 and these same 24 bytes, whatever the name. A media host
            // would instead send the stored file for that name, and 404 for a missing one.
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            return new Reply(200, "video/mp4", ftyp);
        }
        if (p.equals("/app.apk")) {
            return new Reply(200, "application/vnd.android.package-archive", updatePackage());
        }
        if (p.startsWith("/master/")) return Reply.json(200, master(trimSlashes(p.substring(8)), r));
        if (p.startsWith("/slave/")) return Reply.json(200, slave(trimSlashes(p.substring(7)), r));
        throw new Failure(404, "not found: " + p);
    }

    private static String trimSlashes(String s) {
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** The update that the settings screen downloads: a placeholder archive naming the offered version. */
    private byte[] updatePackage() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("version.json");
            entry.setTime(0); // the same bytes at every request, as a published package has
            zip.putNextEntry(entry);
            zip.write(GSON.toJson(catalog.version).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(96, 136, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    // ---------------------------------------------------------------- master API

    private JsonElement master(String endpoint, Request r) {
        Map<String, String> q = r.params();
        switch (endpoint) {
            case "gettoken": {
                JsonObject user = catalog.user(q.get("user"), q.get("pass"));
                if (user == null) throw new Failure(400, "Неверный логин или пароль");
                JsonObject t = new JsonObject();
                t.addProperty("token", sessions.newMasterToken(user.get("uuid").getAsString()));
                return t;
            }
            case "userinfo": {
                JsonObject user = catalog.userByUuid(masterUser(q));
                JsonObject u = new JsonObject();
                u.add("photo", user.get("photo"));
                u.add("fullname", user.get("fullname"));
                JsonArray a = new JsonArray();
                a.add(u);
                return a;
            }
            case "favorites": {
                String uuid = masterUser(q);
                List<JsonObject> list = new ArrayList<>();
                for (long id : sessions.favourites(uuid)) list.add(catalog.anime.get(id));
                return page(list, q, Integer.MAX_VALUE, uuid);
            }
            case "addfavorites":
            case "delfavorites": {
                String uuid = masterUser(q);
                long id = number(q, "id");
                if (!catalog.anime.containsKey(id)) throw new Failure(404, "unknown anime id " + id);
                if (endpoint.startsWith("add")) sessions.addFavourite(uuid, id);
                else sessions.removeFavourite(uuid, id);
                return new JsonObject();
            }
            case "last": {
                String uuid = sessions.masterUser(q.get("token")); // optional; unknown = logged out
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : catalog.newestFirst()) if (catalog.matchesFilter(a, q.get("filter"))) list.add(a);
                return page(list, q, 40, uuid);
            }
            case "info": {
                List<JsonObject> list = new ArrayList<>();
                for (String s : q.getOrDefault("id", "").split(",")) {
                    JsonObject a = s.isBlank() ? null : catalog.anime.get(parseLong(s.trim(), "id"));
                    if (a != null) list.add(a);
                }
                return page(list, q, Integer.MAX_VALUE, sessions.masterUser(q.get("token")));
            }
            case "search":
                return page(catalog.search(q.get("gen"), q.get("year"), q.get("cat"), q.get("name")), q,
                        Integer.MAX_VALUE, sessions.masterUser(q.get("token")));
            case "playlist": {
                JsonArray list = catalog.playlist(number(q, "id"));
                if (list == null) throw new Failure(404, "unknown anime id " + q.get("id"));
                return list;
            }
            case "rasp":
                return catalog.schedule();
            default:
                throw new Failure(404, "unknown master endpoint: " + endpoint);
        }
    }

    private String masterUser(Map<String, String> q) {
        String uuid = sessions.masterUser(q.get("token"));
        if (uuid == null) throw new Failure(401, "Неверный или отсутствующий токен");
        return uuid;
    }

    /** {"data":[...],"state":{"rek":0,"page":p,"count":total}}, page 1-based, `quantity` per page. */
    private JsonObject page(List<JsonObject> all, Map<String, String> q, int defaultSize, String uuid) {
        int page = Math.max(1, (int) optNumber(q, "page", 1));
        int size = (int) Math.min(Integer.MAX_VALUE, optNumber(q, "quantity", defaultSize));
        if (size <= 0) size = defaultSize;
        long from = (long) (page - 1) * size;
        JsonArray data = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) data.add(withFavourite(all.get((int) i), uuid));
        JsonObject state = new JsonObject();
        state.addProperty("rek", 0);
        state.addProperty("page", page);
        state.addProperty("count", all.size());
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("state", state);
        return out;
    }

    private JsonObject withFavourite(JsonObject anime, String uuid) {
        JsonObject a = anime.deepCopy();
        a.addProperty("isFavorite", uuid != null && sessions.favourites(uuid).contains(a.get("id").getAsLong()) ? 1 : 0);
        return a;
    }

    private static long number(Map<String, String> q, String name) {
        String v = q.get(name);
        if (Catalog.blank(v)) throw new Failure(400, "missing parameter " + name);
        return parseLong(v.trim(), name);
    }

    private static long optNumber(Map<String, String> q, String name, long dflt) {
        return Catalog.blank(q.get(name)) ? dflt : parseLong(q.get(name).trim(), name);
    }

    private static long parseLong(String v, String name) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Failure(400, "bad number in " + name + ": " + v);
        }
    }

    // ---------------------------------------------------------------- slave API

    private JsonElement slave(String endpoint, Request r) {
        JsonObject body = jsonBody(r);
        if (endpoint.equals("auth/token")) {
            JsonObject user = catalog.user(str(body, "login"), str(body, "password"));
            if (user == null) throw new Failure(400, "Неверный логин или пароль");
            return result(sessions.newSlaveToken(user.get("uuid").getAsString()));
        }
        if (endpoint.equals("auth/refresh")) { // must work with an expired Bearer header
            String uuid = sessions.redeemRefresh(str(body, "token"));
            if (uuid == null) throw new Failure(400, "Недействительный refresh-токен");
            return result(sessions.newSlaveToken(uuid));
        }
        String uuid = sessions.accessUser(r.bearer());
        if (uuid == null) throw new Failure(401, "Unauthorized");
        if (endpoint.equals("fcm")) {
            sessions.pushTokens.put(uuid, str(body, "token"));
            return new JsonObject();
        }
        if (endpoint.equals("history")) return historyBefore(uuid, r.params());
        if (endpoint.startsWith("history/")) {
            long id = parseLong(endpoint.substring(8), "history id");
            if (!catalog.anime.containsKey(id)) throw new Failure(404, "unknown anime id " + id);
            if (r.method().equals("GET")) {
                List<JsonObject> list = new ArrayList<>(sessions.history(uuid).getOrDefault(id, Map.of()).values());
                list.sort((a, b) -> str(b, "updated_at").compareTo(str(a, "updated_at")));
                JsonArray out = new JsonArray();
                list.forEach(out::add);
                return result(out);
            }
            if (!r.method().equals("POST") && !r.method().equals("PUT")) throw new Failure(405, "use GET, POST or PUT");
            String series = str(body, "series");
            if (Catalog.blank(series) || body.get("time") == null) throw new Failure(400, "series and time are required");
            sessions.saveHistory(uuid, id, series, body.get("time").getAsLong());
            return new JsonObject();
        }
        throw new Failure(404, "unknown slave endpoint: " + endpoint);
    }

    /** The user's watched anime, last watched first; updated_at is the last save; `before` pages. */
    private JsonObject historyBefore(String uuid, Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Map<String, JsonObject>> e : sessions.history(uuid).entrySet()) {
            String last = "";
            for (JsonObject h : e.getValue().values()) if (str(h, "updated_at").compareTo(last) > 0) last = str(h, "updated_at");
            JsonObject a = withFavourite(catalog.anime.get(e.getKey()), uuid);
            a.addProperty("updated_at", last);
            list.add(a);
        }
        list.sort((a, b) -> str(b, "updated_at").compareTo(str(a, "updated_at")));
        String before = q.get("before");
        int size = (int) optNumber(q, "quantity", HISTORY_PAGE);
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            if (out.size() >= Math.max(1, size)) break;
            if (Catalog.blank(before) || str(a, "updated_at").compareTo(before) < 0) out.add(a);
        }
        return result(out);
    }

    private static JsonObject jsonBody(Request r) {
        if (r.body().isBlank()) return new JsonObject();
        try {
            JsonObject o = GSON.fromJson(r.body(), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (JsonParseException | ClassCastException e) {
            throw new Failure(400, "body is not a JSON object");
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject result(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("result", e);
        return o;
    }
}
