package app.di2;

import app.anime.remote.HistoryApi;
import m.d0;

public final class MasterServiceFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final MasterServiceFactory INSTANCE = new MasterServiceFactory();

    public MasterServiceFactory() {
        super(2);
    }

    /**
     * Builds HistoryApi from the d0 registered under the slave qualifier, not the master one,
     * whatever the class name says.
     */
    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        k.a.b.m.a_2 receiver = (k.a.b.m.a_2) receiverArg;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) paramsArg;
        // A null argument never reaches the lookup: the branch ends in throw null, which raises
        // NullPointerException.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        return (HistoryApi) ((d0) receiver.a(h.o.c.m_2.a(d0.class), ScopeHolder.instance.getSlaveScope(), null)).a(HistoryApi.class);
    }
}
