package app.di2;

import app.version.VersionApi;
import app.version.VersionRepository;

/**
 * Both arguments must be non-null; otherwise it throws instead of building.
 */
public final class AuthRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

    public AuthRepositoryFactory() {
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
            // VersionApi is looked up with no qualifier; each call returns a new VersionRepository
            // around it.
            VersionApi versionApi = (VersionApi) $receiver.a(h.o.c.m_2.a(VersionApi.class), null, null);
            return new VersionRepository(versionApi);
        }
    }
}
