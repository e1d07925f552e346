package app.di2;

import n.a.a.Cicerone;
import n.a.a.Router;

public final class RouterFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        super(2);
    }

    /**
     * Takes the router from the registered Cicerone instead of building one, so it shares its
     * source with NavigatorHolderFactory.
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
        // The field is read as n.a.a.a_2 and cast to Router on return.
        n.a.a.a_2 router = ((Cicerone) receiver.a(h.o.c.m_2.a(Cicerone.class), null, null)).a;
        h.o.c.g.a(router, "get<Cicerone<Router>>().router");
        return (Router) router;
    }
}
