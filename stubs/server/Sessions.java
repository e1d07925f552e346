// Local stand-in for the app's master and slave API servers: the state clients create — master
// tokens, slave access/refresh tokens (JWT with expiry), favourites, watch history and push token per user.
// Not thread-safe on its own; LocalApiServer calls it under one lock.
package server;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Sessions {
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Map<String, String> masterTokens = new HashMap<>();   // master token -> user uuid
    private final Map<String, Access> accessTokens = new HashMap<>();   // JWT -> owner and expiry
    private final Map<String, String> refreshTokens = new HashMap<>();  // refresh token -> user uuid
    /**
     * These maps live only in memory, and the signing key is drawn anew for each instance. So
     * favourites, history and every issued token are lost when the process stops, where a server
     * with storage keeps a user's favourites and history across restarts.
     */
    private final Map<String, List<Long>> favourites = new HashMap<>(); // uuid -> ids, newest first
    // uuid -> anime id -> series name -> {series, time, updated_at}
    private final Map<String, Map<Long, Map<String, JsonObject>>> history = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();             // uuid -> device push token
    private long lastStampMillis;
    long accessLifetimeSeconds = 3600;

    private record Access(String uuid, long expiresAtMillis) { }

    Sessions() {
        random.nextBytes(signingKey);
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return B64URL.encodeToString(b);
    }

    String newMasterToken(String uuid) {
        String token = randomToken();
        masterTokens.put(token, uuid);
        return token;
    }

    String masterUser(String token) {
        return token == null ? null : masterTokens.get(token);
    }

    /** A new access/refresh pair for the user, as the `result` of auth/token and auth/refresh. */
    JsonObject newSlaveToken(String uuid) {
        long now = System.currentTimeMillis();
        long exp = now / 1000 + accessLifetimeSeconds;
        // Payload is ASCII without '>', '?' or '~', so its base64url text is also valid standard
        // base64 (the app decodes it with Base64.DEFAULT).
        String payload = "{\"exp\":" + exp + ",\"iat\":" + now / 1000 + ",\"jti\":\"" + UUID.randomUUID()
                + "\",\"sub\":\"" + uuid + "\",\"subscription\":\"bronze\"}";
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(payload);
        String jwt = unsigned + "." + B64URL.encodeToString(hmac(unsigned));
        accessTokens.put(jwt, new Access(uuid, now + accessLifetimeSeconds * 1000));
        String refresh = randomToken();
        refreshTokens.put(refresh, uuid);
        JsonObject t = new JsonObject();
        t.addProperty("type", "Bearer");
        t.addProperty("access_token", jwt);
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", Math.max(0, accessLifetimeSeconds));
        return t;
    }

    /** Uses up a refresh token: the owner's uuid, or null when unknown (or already used). */
    String redeemRefresh(String refresh) {
        return refresh == null ? null : refreshTokens.remove(refresh);
    }

    /** The owner of a live access token, or null for an unknown or expired one. */
    String accessUser(String jwt) {
        Access a = jwt == null ? null : accessTokens.get(jwt);
        if (a == null) return null;
        if (System.currentTimeMillis() >= a.expiresAtMillis) {
            accessTokens.remove(jwt);
            return null;
        }
        return a.uuid;
    }

    List<Long> favourites(String uuid) {
        return favourites.computeIfAbsent(uuid, k -> new ArrayList<>());
    }

    void addFavourite(String uuid, long id) {
        List<Long> f = favourites(uuid);
        f.remove(id);
        f.add(0, id);
    }

    void removeFavourite(String uuid, long id) {
        favourites(uuid).remove(id);
    }

    Map<Long, Map<String, JsonObject>> history(String uuid) {
        return history.computeIfAbsent(uuid, k -> new LinkedHashMap<>());
    }

    /** Stores the position in one series; its updated_at is unique and increasing. */
    void saveHistory(String uuid, long animeId, String series, long time) {
        long now = Math.max(System.currentTimeMillis(), lastStampMillis + 1);
        lastStampMillis = now;
        JsonObject h = new JsonObject();
        h.addProperty("series", series);
        h.addProperty("time", time);
        h.addProperty("updated_at", STAMP.format(Instant.ofEpochMilli(now)));
        history(uuid).computeIfAbsent(animeId, k -> new LinkedHashMap<>()).put(series, h);
    }

    private static String b64(String s) {
        return B64URL.encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.US_ASCII));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
