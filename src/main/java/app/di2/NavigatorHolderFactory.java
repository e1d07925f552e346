package app.di2;

import n.a.a.Cicerone;

public final class NavigatorHolderFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final NavigatorHolderFactory INSTANCE = new NavigatorHolderFactory();

    public NavigatorHolderFactory() {
        super(2);
    }

    /**
     * Returns field a of the Cicerone's field a, from the same Cicerone RouterFactory reads. It is
     * registered under n.a.a.e_2.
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
        return ((Cicerone) receiver.a(h.o.c.m_2.a(Cicerone.class), null, null)).a.a;
    }
}
