/*
 * Token response body holding a type, access and refresh token strings, and a lifetime in
 * expires_in. Equality and hashing compare all four fields, the int by value.
 */
package app.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SlaveToken {
    /**
     * Expose only matters when Gson is built to skip unannotated fields; all four fields carry it,
     * so they are read and written either way.
     */
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("access_token")
    public String accessToken;
    @Expose
    @SerializedName("refresh_token")
    public String refreshToken;
    /**
     * This is a primitive int, so a response without expires_in leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("expires_in")
    public int expiresIn;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SlaveToken) {
                SlaveToken other = (SlaveToken) o;
                if (Objects.equals(type, other.type) && Objects.equals(accessToken, other.accessToken)
                        && Objects.equals(refreshToken, other.refreshToken) && expiresIn == other.expiresIn) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (accessToken != null ? accessToken.hashCode() : 0)) * 31;
        // Example: with all strings null and expiresIn 3600, ((0*31+0)*31+0)*31+3600 gives 3600.
        return (result + (refreshToken != null ? refreshToken.hashCode() : 0)) * 31 + expiresIn;
    }

    @Override
    public String toString() {
        return "SlaveToken(type=" + type + ", accessToken=" + accessToken + ", refreshToken=" + refreshToken
                + ", expiresIn=" + expiresIn + ")";
    }
}
