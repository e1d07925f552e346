/*
 * Gson-mapped body that holds one value under the JSON key token; TokenAuthenticator sends it to
 * refreshAuth. Two instances are equal when they are the same object, or when the other is a
 * RefreshResponse and g.a accepts the two tokens. hashCode is the token's hash, or 0 when the
 * token is null.
 */
package app.auth.impl;

import com.google.gson.annotations.SerializedName;

import h.o.c.g;

public final class RefreshResponse {

    @SerializedName("token")
    public final String token;

    public RefreshResponse(final String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            final boolean isRefresh = other instanceof RefreshResponse;
            boolean tokenEquals = isRefresh;
            if (isRefresh) {
                tokenEquals = g.a((Object)this.token, (Object)((RefreshResponse)other).token);
            }
            if (!tokenEquals) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String token = this.token;
        return (token != null ? token.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RefreshResponce(token=" + this.token + ")";
    }
}
