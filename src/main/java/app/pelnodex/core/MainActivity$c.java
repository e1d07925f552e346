package app.pelnodex.core;

import android.content.ComponentCallbacks;

import e.z.x;

import h.o.b.a_2;
import h.o.c.h_2;
import h.o.c.m_2;

import n.a.a.f_2;

/**
 * Resolves f_2 for MainActivity.getRouter, passing qualifier and parameters through unchanged;
 * MainActivity supplies null for both.
 */
public final class MainActivity$c extends h_2 implements a_2 {
    public final ComponentCallbacks callbacks;
    public final k.a.b.k.a_2 qualifier;
    public final a_2 parameters;

    public MainActivity$c(ComponentCallbacks receiver, k.a.b.k.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return x.a(componentCallbacks).b.a(m_2.a(f_2.class), this.qualifier, this.parameters);
    }
}
