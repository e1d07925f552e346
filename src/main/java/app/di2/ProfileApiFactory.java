package app.di2;

import app.anime.remote.AnimeApi;

import m.d0;

/**
 * Both arguments must be non-null. Fetches the d0 under ScopeHolder's qualifier and passes
 * AnimeApi.class to its a method.
 */
public final class ProfileApiFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final ProfileApiFactory INSTANCE = new ProfileApiFactory();

    public ProfileApiFactory() {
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
            k.a.b.k.b qualifier = ScopeHolder.instance.getQualifier();
            return (AnimeApi) ((d0) $receiver.a(h.o.c.m_2.a(d0.class), qualifier, null)).a(AnimeApi.class);
        }
    }
}
