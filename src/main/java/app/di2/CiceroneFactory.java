package app.di2;

import app.auth.wrapper.AuthWrapper;
import n.a.a.Cicerone;

public final class CiceroneFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final CiceroneFactory INSTANCE = new CiceroneFactory();

    public CiceroneFactory() {
        super(2);
    }

    /**
     * Each call creates a new Cicerone. The Single registration is what lets Router and
     * NavigatorHolder share one instance.
     */
    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        k.a.b.m.a_2 receiver = (k.a.b.m.a_2) receiverArg;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) paramsArg;
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        return new Cicerone<>(new AuthWrapper());
    }
}
