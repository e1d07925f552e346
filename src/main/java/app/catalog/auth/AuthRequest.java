/*
 * Carries login credentials as a Gson body with the keys login and password. Both values are
 * required at construction and together decide equality and hashing.
 */
package app.catalog.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRequest {
    @SerializedName("login")
    public final String login;
    @SerializedName("password")
    public final String password;

    /**
     * Login is checked before password, so when both are null the reported parameter is login; a
     * null in either one stops construction with an exception.
     */
    public AuthRequest(String login, String password) {
        if (login == null) {
            Intrinsics.checkNotNullParameter(login, "login");
            throw null;
        } else if (password != null) {
            this.login = login;
            this.password = password;
        } else {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthRequest) {
                AuthRequest authRequest = (AuthRequest) obj;
                // Both fields must match, and the comparison is null-safe.
                if (Intrinsics.areEqual(this.login, authRequest.login) && Intrinsics.areEqual(this.password, authRequest.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String loginValue = this.login;
        int passwordHash = 0;
        // The hash is the login hash times 31 plus the password hash, with nulls counted as 0. For
        // example, login "a" (97) and password "b" (98) give 97*31+98 = 3105.
        int hashCode = (loginValue != null ? loginValue.hashCode() : 0) * 31;
        String passwordValue = this.password;
        if (passwordValue != null) {
            passwordHash = passwordValue.hashCode();
        }
        return hashCode + passwordHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthRequest(login=");
        sb.append(this.login);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(")");
        return sb.toString();
    }
}
