package app.di2;

import app.network.AuthApi;
import m.d0;

public final class SlaveApiFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final SlaveApiFactory INSTANCE = new SlaveApiFactory();

    public SlaveApiFactory() {
        super(2);
    }

    /**
     * Builds AuthApi from the slave-qualified d0, the same client MasterServiceFactory uses for
     * HistoryApi.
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
        return (AuthApi) ((d0) receiver.a(h.o.c.m_2.a(d0.class), ScopeHolder.instance.getSlaveScope(), null)).a(AuthApi.class);
    }
}
