package app.main.viewmodel;

import android.app.Application;

import e.z.x;

import h.o.c.m_2;

import app.main.network.update.UpdateRepository;

/**
 * Builds an UpdateRepository; AppModuleKt registers this as the Single definition keyed by
 * AuthContract.
 */
public final class PlayerViewModelDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final PlayerViewModelDefinition INSTANCE = new PlayerViewModelDefinition();

    public PlayerViewModelDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object parameters) {
        k.a.b.m.a_2 scope = (k.a.b.m.a_2) receiver;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
        // A null scope or parameter object ends in an exception: if h.o.c.g.a returns, throw null
        // still raises a NullPointerException.
        if (scope == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            Application application = x.a(scope);
            // Router and serializer are looked up in the scope by class, with no qualifier and no
            // parameters.
            n.a.a.f_2 router = (n.a.a.f_2) scope.a(m_2.a(n.a.a.f_2.class), null, null);
            f.e.d.j_2 serializer = (f.e.d.j_2) scope.a(m_2.a(f.e.d.j_2.class), null, null);
            return new UpdateRepository(application, router, serializer);
        }
    }
}
