package app.pelnodex.core;

import e.p.l_2;
import e.z.x;

import h.o.b.a_2;
import h.o.c.h_2;
import h.o.c.m_2;

/**
 * Resolves MainViewModel for the given owner rather than a ComponentCallbacks; MainActivity passes
 * itself with a null qualifier and null parameters.
 */
public final class MainActivity$d extends h_2 implements a_2 {
    public final l_2 owner;
    public final k.a.b.k.a_2 qualifier;
    public final a_2 parameters;

    public MainActivity$d(l_2 receiver, k.a.b.k.a_2 qualifier, a_2 parameters) {
        super(0);
        this.owner = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        l_2 receiver = this.owner;
        k.a.b.k.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return x.a(receiver, m_2.a(MainViewModel.class), qualifier, parameters);
    }
}
