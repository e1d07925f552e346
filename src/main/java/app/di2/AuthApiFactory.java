package app.di2;

import app.version.VersionApi;

import m.d0;

/**
 * Two-argument definition function; both arguments must be non-null or it throws.
 */
public final class AuthApiFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthApiFactory INSTANCE = new AuthApiFactory();

    public AuthApiFactory() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        k.a.b.m.a_2 $receiver = (k.a.b.m.a_2) o;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) o1;
        if ($receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            // Fetches the d0 registered under ScopeHolder's qualifier and passes VersionApi.class
            // to its a method.
            k.a.b.k.b qualifier = ScopeHolder.instance.getQualifier();
            return (VersionApi) ((d0) $receiver.a(h.o.c.m_2.a(d0.class), qualifier, null)).a(VersionApi.class);
        }
    }
}
