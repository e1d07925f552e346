/*
 * Immutable wrapper around one token string, serialized under the JSON key token; equals and
 * hashCode depend on that string alone.
 */
package app.auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MasterToken {
    @SerializedName("token")
    public final String token;

    public MasterToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MasterToken) {
                MasterToken other = (MasterToken) o;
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
        // A null token hashes to 0, which matches equals, where two null tokens compare equal.
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MasterToken(token=" + token + ")";
    }
}
