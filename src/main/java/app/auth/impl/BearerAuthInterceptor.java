package app.auth.impl;

import i.b0;
import i.f0;
import i.l0.f.f_2;
import i.v;

import java.io.IOException;

import app.data.AuthSession;
import core.base.network.headers.ExtraHeaders;

/**
 * Adds a bearer Authorization header built from the stored password to each request, and then adds
 * the extra headers.
 */
public final class BearerAuthInterceptor implements v {

    public final AuthSession tokenStore;
    public final ExtraHeaderSource extraHeader;

    public BearerAuthInterceptor(final AuthSession token, final ExtraHeaderSource extraHeader) {
        this.tokenStore = token;
        this.extraHeader = extraHeader;
    }

    @Override
    public f0 a(v.a_2 chain) throws IOException {
        final f_2 realChain = (f_2) chain;
        final b0.a_2 requestBuilder = realChain.f_4.c();
        // The bearer value comes from getPassword, not getLogin.
        final String token = tokenStore.getPassword();

        // A null password leaves Authorization unset, but the extra headers are still added and
        // the request still goes out.
        if (token != null) {
            final String headerValue = "Bearer " + token;
            requestBuilder.c.a("Authorization", headerValue);
        }
        ((ExtraHeaders) extraHeader).addHeaders(requestBuilder);

        return realChain.a(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
    }
}
