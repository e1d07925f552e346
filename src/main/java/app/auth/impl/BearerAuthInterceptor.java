/*
 * OkHttp interceptor that rebuilds every outgoing request. When tokenStore.getPassword() returns a
 * value, it appends an Authorization header of the form "Bearer " plus that value; it then passes
 * the builder to extraHeader for further headers and proceeds with the rebuilt request.
 * extraHeader must be an ExtraHeaders instance, or the cast throws ClassCastException.
 */
package app.auth.impl;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;

import java.io.IOException;

import app.data.AuthSession;
import core.base.network.headers.ExtraHeaders;

public final class BearerAuthInterceptor implements Interceptor {

    public final AuthSession tokenStore;
    public final ExtraHeaderSource extraHeader;

    public BearerAuthInterceptor(final AuthSession token, final ExtraHeaderSource extraHeader) {
        this.tokenStore = token;
        this.extraHeader = extraHeader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder requestBuilder = chain.request().newBuilder();
        final String token = tokenStore.getPassword();

        if (token != null) {
            final String headerValue = "Bearer " + token;
            requestBuilder.addHeader("Authorization", headerValue);
        }
        ((ExtraHeaders) extraHeader).addHeaders(requestBuilder);

        return chain.proceed(requestBuilder.build());
    }
}
