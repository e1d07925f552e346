/*
 * Value object for one login attempt: forms with equal texts are equal and hash alike.
 */
package app.auth.model;

import java.util.Objects;

/**
 * Immutable login form values. equals and hashCode compare both fields, and null is allowed in
 * either.
 */
public final class LoginForm {
    public final String login;
    public final String password;

    public LoginForm(String login, String password) {
        this.login = login;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once, without comparing fields.
        if (this != o) {
            if (o instanceof LoginForm) {
                LoginForm other = (LoginForm) o;
                // Objects.equals counts two nulls as equal and null against text as different, so
                // (null, "x") equals only another (null, "x").
                if (Objects.equals(login, other.login) && Objects.equals(password, other.password)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a login hash of 1 and a password hash of 2 give 1 * 31 + 2 = 33.
        int result = (login != null ? login.hashCode() : 0) * 31;
        // A null field adds 0, so a form with both fields null hashes to 0.
        return result + (password != null ? password.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoginFM(login=" + login + ", password=" + password + ")";
    }
}
