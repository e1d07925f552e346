/*
 * Reads the claims of a JWT: parseAccessToken splits the token on dots, decodes the second part
 * from URL-safe Base64 as UTF-8 JSON and lets the injected Gson map that JSON onto AccessToken.
 */
package app.common;

import android.util.Base64;

import app.auth.model.AccessToken;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class JwtTokenParser {
    public final Gson gson;

    public JwtTokenParser(Gson gson) {
        this.gson = gson;
    }

    public final AccessToken parseAccessToken(String token) {
        // split on every ".", keeping empty parts
        List<String> split = new ArrayList<>(10);
        int start = 0;
        int index = token.indexOf(".", start);
        while (index != -1) {
            split.add(token.substring(start, index));
            start = index + 1;
            index = token.indexOf(".", start);
        }
        split.add(token.substring(start));
        // Index 1 is the payload; for "h.p.s" that is "p". A token with no dot yields a single
        // part, so this get throws IndexOutOfBoundsException.
        String payload = split.get(1);
        String jsonPayload = new String(Base64.decode(payload, Base64.URL_SAFE), StandardCharsets.UTF_8);
        return gson.fromJson(jsonPayload, AccessToken.class);
    }

}
