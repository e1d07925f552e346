/*
 * Request body carrying one token string under the JSON key token, compared and hashed by that
 * string alone.
 */
package app.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FcmRequest {
    @SerializedName("token")
    public final String token;

    public FcmRequest(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FcmRequest) {
                FcmRequest other = (FcmRequest) o;
                if (Objects.equals(token, other.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 0, and two requests with null tokens are equal.
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FCMRequest(token=" + token + ")";
    }
}
