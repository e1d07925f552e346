package app.main.viewmodel;

import h.o.c.m_2;

import app.data.LocalStorage;

import app.network.auth.HeaderInterceptor;

/**
 * Builds a HeaderInterceptor; AppModuleKt registers this as the Single definition keyed by
 * ExtraHeaderSource.
 */
public final class ProgressDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final ProgressDefinition INSTANCE = new ProgressDefinition();

    public ProgressDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object parameters) {
        k.a.b.m.a_2 scope = (k.a.b.m.a_2) receiver;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
        // Both arguments must be non-null, with the same checks as the other definitions.
        if (scope == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            LocalStorage storage = (LocalStorage) scope.a(m_2.a(LocalStorage.class), null, null);
            // The storage comes from the scope, and 21102 is passed as a fixed constant.
            return new HeaderInterceptor(storage, 21102);
        }
    }
}
