package app.di2;

import app.network.ApiService;
import m.d0;

public final class SlaveServiceFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final SlaveServiceFactory INSTANCE = new SlaveServiceFactory();

    public SlaveServiceFactory() {
        super(2);
    }

    /**
     * Builds ApiService from the d0 under the master qualifier. HistoryApi and AuthApi are built
     * from the slave one instead.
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
        return (ApiService) ((d0) receiver.a(h.o.c.m_2.a(d0.class), ScopeHolder.instance.getMasterScope(), null)).a(ApiService.class);
    }
}
