// Local stand-in for the app's master and slave API servers: the shipped data (users, anime,
// series, schedule, lookup tables) read from the data file, and the lookups and search over it.
package server;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

final class Catalog {
    final JsonObject version;
    final List<JsonObject> users = new ArrayList<>();
    final Map<Long, JsonObject> anime = new LinkedHashMap<>();
    private final JsonObject root;

    Catalog(Path dataFile) throws IOException {
        root = new Gson().fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), JsonObject.class);
        version = root.getAsJsonObject("version");
        for (JsonElement u : root.getAsJsonArray("users")) users.add(u.getAsJsonObject());
        for (JsonElement a : root.getAsJsonArray("anime")) {
            anime.put(a.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject());
        }
    }

    /** The user with this login and password, or null. */
    JsonObject user(String login, String password) {
        if (login == null || password == null) return null;
        for (JsonObject u : users) {
            if (u.get("login").getAsString().equals(login) && u.get("password").getAsString().equals(password)) return u;
        }
        return null;
    }

    JsonObject userByUuid(String uuid) {
        for (JsonObject u : users) if (u.get("uuid").getAsString().equals(uuid)) return u;
        return null;
    }

    /** The series list of one anime; null for an unknown anime. */
    JsonArray playlist(long id) {
        if (!anime.containsKey(id)) return null;
        JsonArray list = root.getAsJsonObject("playlists").getAsJsonArray(Long.toString(id));
        return list == null ? new JsonArray() : list.deepCopy();
    }

    /** The week's schedule; each entry gets the name of the anime it points at. */
    JsonArray schedule() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("schedule")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            JsonObject a = anime.get(entry.get("id").getAsLong());
            if (!entry.has("name") && a != null) entry.addProperty("name", a.get("title").getAsString());
            out.add(entry);
        }
        return out;
    }

    /** Every anime, newest update first. */
    List<JsonObject> newestFirst() {
        List<JsonObject> all = new ArrayList<>(anime.values());
        all.sort(Comparator.comparing((JsonObject a) -> a.get("updated_at").getAsString()).reversed());
        return all;
    }

    /** Search: every parameter that is present must match; null or blank means "any". */
    List<JsonObject> search(String gen, String year, String cat, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst()) {
            if (matchesGenre(a, gen) && matchesYear(a, year) && matchesFormat(a, cat) && contains(a, "title", name)) {
                out.add(a);
            }
        }
        return out;
    }

    /** Free-text filter of `last`: title or genre contains the text. */
    boolean matchesFilter(JsonObject a, String filter) {
        return blank(filter) || contains(a, "title", filter) || contains(a, "genre", filter);
    }

    // gen: comma-separated genre names, enum keys (ADVENTURE) or codes (12); all of them must be present.
    private boolean matchesGenre(JsonObject a, String gen) {
        if (blank(gen)) return true;
        String genres = a.get("genre").getAsString();
        for (String wanted : gen.split(",")) {
            if (wanted.isBlank()) continue;
            String name = lookup("genres", wanted.trim());
            boolean found = false;
            for (String g : genres.split(",")) {
                if (name != null ? g.trim().equalsIgnoreCase(name) : lower(g).contains(lower(wanted.trim()))) found = true;
            }
            if (!found) return false;
        }
        return true;
    }

    // year: the year itself (2015) or its ReleaseYear code (65).
    private boolean matchesYear(JsonObject a, String year) {
        if (blank(year)) return true;
        String wanted = year.trim();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("years").entrySet()) {
            if (e.getValue().getAsString().equals(wanted)) wanted = e.getKey();
        }
        return a.get("year").getAsString().trim().equals(wanted);
    }

    // cat: AnimeFormat code (31..36), enum key (OVA) or the format's name as the type text starts with it.
    private boolean matchesFormat(JsonObject a, String cat) {
        if (blank(cat)) return true;
        String name = lookup("formats", cat.trim());
        if (name == null) return contains(a, "type", cat);
        String type = lower(a.get("type").getAsString()), n = lower(name);
        return type.startsWith(n) && (type.length() == n.length() || " ,(".indexOf(type.charAt(n.length())) >= 0);
    }

    /** The name of the table entry (genres/formats) whose code, key or name is `value`, or null. */
    private String lookup(String table, String value) {
        for (JsonElement e : root.getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            String name = o.get("name").getAsString();
            if (o.get("code").getAsString().equals(value) || o.get("key").getAsString().equalsIgnoreCase(value)
                    || name.equalsIgnoreCase(value)) {
                return name;
            }
        }
        return null;
    }

    private static boolean contains(JsonObject a, String field, String text) {
        return blank(text) || lower(a.get(field).getAsString()).contains(lower(text.trim()));
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е');
    }
}
