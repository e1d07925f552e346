package app.pelnodex.features.main.ui.history;

import e.p.l_2;
import e.z.x;

import h.o.c.h_2;
import h.o.c.m_2;

/**
 * Supplies HistoryViewModel for owner on invoke(). The stored qualifier and parameters are passed
 * through unchanged, and either may be null.
 */
public final class HistoryViewModelInitializer extends h_2 implements h.o.b.a_2 {
    public final l_2 owner;
    public final k.a.b.k.a_2 qualifier;
    public final h.o.b.a_2 parameters;

    public HistoryViewModelInitializer(l_2 owner, k.a.b.k.a_2 qualifier, h.o.b.a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        return x.a(owner, m_2.a(HistoryViewModel.class), qualifier, parameters);
    }

}
