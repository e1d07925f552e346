package app.pelnodex.core;

import android.content.ComponentCallbacks;

import app.pelnodex.extensions.error.MobileCatcher;

import e.z.x;

import h.o.b.a_2;
import h.o.c.h_2;
import h.o.c.m_2;

/**
 * Resolves MobileCatcher from the container reached through the given component, passing qualifier
 * and parameters unchanged; MainActivity passes null for both.
 */
public final class MainActivity$a extends h_2 implements a_2 {
    public final ComponentCallbacks callbacks;
    public final k.a.b.k.a_2 qualifier;
    public final a_2 parameters;

    public MainActivity$a(ComponentCallbacks receiver, k.a.b.k.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return x.a(componentCallbacks).b.a(m_2.a(MobileCatcher.class), this.qualifier, this.parameters);
    }
}
