/*
 * Saves, clears and reads the user's login and password through a required LocalStorage, and
 * declares the Retrofit endpoint for refreshing auth; the api field is not set here.
 */
package app.data;

import h.o.c.g;

import app.auth.impl.RefreshResponse;
import app.auth.model.MasterToken;
import app.auth.model.SlaveAccess;
import app.auth.model.SlaveToken;
import app.auth.model.Subscription;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public final class AuthSession {

    public final LocalStorage storage;
    public AuthSession.AuthApi api;

    public AuthSession(LocalStorage storage) {
        if (storage == null) {
            g.a("storage");
            throw null;
        }

        this.storage = storage;
    }

    /**
     * Both values must be non-null to be stored, always with the BRONZE subscription; if either is
     * null, the stored access token and credentials are cleared instead.
     */
    public final void saveCredentials(String password, String login) {
        if (password != null && login != null) {
            this.storage.setCredentials(new SlaveAccess(password, login, Subscription.BRONZE));
        } else {
            this.storage.setAccessToken((MasterToken) null);
            this.storage.setCredentials((SlaveAccess) null);
        }
    }

    /**
     * Returns the credentials' refreshToken field, which LocalStorage persists under key "001",
     * the key it reads back as the login; null when no credentials exist.
     */
    public final String getLogin() {
        SlaveAccess credentials = this.storage.credentials;
        return credentials != null ? credentials.refreshToken : null;
    }

    public final String getPassword() {
        SlaveAccess credentials = this.storage.credentials;
        return credentials != null ? credentials.accessToken : null;
    }

    public interface AuthApi {
        @POST("auth/refresh")
        Call<SlaveResponse<SlaveToken>> refreshAuth(@Body RefreshResponse request);
    }
}
