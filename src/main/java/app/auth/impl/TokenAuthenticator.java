/*
 * OkHttp authenticator that runs after a response demands authentication. It refreshes the stored
 * credentials under one lock and returns a copy of the rejected request with a new bearer header.
 * The refresh sends the login value, wrapped in RefreshResponse, through authManager.api and
 * stores the result's accessToken and refreshToken with saveCredentials. It throws IOException
 * when the refresh is rejected or when no login remains afterwards.
 */
package app.auth.impl;

import kotlin.Unit;
import h.o.c.g;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.HttpUrl;

import java.io.IOException;

import app.data.AuthSession;
import app.data.SlaveResponse;
import app.auth.model.SlaveToken;


public final class TokenAuthenticator implements okhttp3.Authenticator {

    public final AuthSession authManager;
    public final String authHeaderName = "Authorization";
    /**
     * One lock per authenticator, so the refreshes that go through the same instance run one at a
     * time.
     */
    public final Object lock = new Object();

    public TokenAuthenticator(final AuthSession authManager, final h.o.b.b<? super Throwable, Unit> errorHandler) {
        this.authManager = authManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Read before the lock so it can be compared inside it. Example: two requests fail while
        // the login is "A". The first refreshes and stores "B"; the second then reads "B", which
        // differs from "A", so it skips the refresh and retries with the stored password.
        final String oldToken = authManager.getLogin();

        // The rejected response is closed up front; after this only its request, response.request(), is
        // read.
        response.close();

        synchronized(lock) {
            final String newToken = authManager.getLogin();
            // Refresh only if no other request has replaced the token in the meantime
            if (newToken != null && g.a((Object)newToken, (Object)oldToken)) {
                retrofit2.Response<SlaveResponse<SlaveToken>> refreshTokenResponse = null;
                try {
                    final AuthSession authManager = this.authManager;
                    final String oldToken2 = authManager.getLogin();
                    final retrofit2.Call<SlaveResponse<SlaveToken>> refreshCall;
                    // With no login or no api there is no call, the credentials stay unchanged and
                    // the flow falls through to the login check below.
                    if (oldToken2 != null && authManager.api != null) {
                        refreshCall = authManager.api.refreshAuth(new RefreshResponse(oldToken2));
                    } else {
                        refreshCall = null;
                    }
                    if (refreshCall != null) {
                        refreshTokenResponse = refreshCall.execute();

                        if (refreshTokenResponse != null && !refreshTokenResponse.isSuccessful()) {
                            // A 401 or 400 from the refresh clears both credentials, so later
                            // getLogin calls return null; other failure codes keep them. In both
                            // cases the IOException ends this retry.
                            if (refreshTokenResponse.code() == 401 || refreshTokenResponse.code() == 400) {
                                authManager.saveCredentials(null, null);
                            }
                            final String errorMessage = "Error refresh token: " + refreshTokenResponse.errorBody() + " " + refreshTokenResponse.message();
                            throw new IOException(errorMessage);
                        }
                        SlaveResponse body;
                        final SlaveToken token;
                        if (refreshTokenResponse != null && (body = refreshTokenResponse.body()) != null) {
                            token = (SlaveToken) body.result;
                        } else {
                            token = null;
                        }

                        // A successful response with no body or no result stores nulls, which
                        // makes the login check below throw "401".
                        authManager.saveCredentials(
                                token == null ? null : token.accessToken,
                                token == null ? null : token.refreshToken);
                    }
                } finally {
                    // Closes the error body when there is one, on the success path and on the
                    // throwing path alike.
                    if (refreshTokenResponse != null) {
                        final ResponseBody errorResponse = refreshTokenResponse.errorBody();
                        if (errorResponse != null) {
                            errorResponse.close();
                        }
                    }
                }
            }

            // Throwing here instead of returning a request means OkHttp does not retry the call.
            if (authManager.getLogin() == null) {
                throw new IOException("401");
            }
            // The URL is rebuilt unchanged; removing the old Authorization header first leaves
            // exactly one on the retried request.
            final HttpUrl url = response.request().url().newBuilder().build();
            final Request.Builder newRequest = response.request().newBuilder();
            newRequest.url(url);
            newRequest.removeHeader(authHeaderName);
            final String password = authManager.getPassword();
            // When getPassword returns null, g.a() is called and then throw null raises a
            // NullPointerException.
            if (password == null) {
                g.a();
                throw null;
            }
            newRequest.addHeader(authHeaderName, "Bearer " + password);

            return newRequest.build();
        }
    }
}
