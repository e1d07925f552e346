package app.di2;

import app.data.AuthSession;
import app.data.LocalStorage;

/**
 * Both arguments must be non-null. LocalStorage is resolved with no qualifier; the new
 * AuthSession's api is left null here.
 */
public final class AuthSessionFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    public AuthSessionFactory() {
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
            LocalStorage storage = (LocalStorage) $receiver.a(h.o.c.m_2.a(LocalStorage.class), null, null);
            return new AuthSession(storage);
        }
    }
}
