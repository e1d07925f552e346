/*
 * Function object that, on each invoke, reaches Koin through the stored component and returns the
 * AuthContract from the root scope, using the stored qualifier and parameters.
 */
package app.pelnodex.core;

import android.content.ComponentCallbacks;

import app.auth.contract.AuthContract;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import h.o.b.a_2;
import h.o.c.h_2;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves MobileCatcher from the container reached through the given component, passing qualifier
 * and parameters unchanged; MainActivity passes null for both.
 */
public final class AuthContractLookup extends h_2 implements a_2 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final a_2 parameters;

    public AuthContractLookup(ComponentCallbacks receiver, org.koin.core.qualifier.Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Nothing is cached, so each invoke asks Koin again. With no AuthContract definition, Koin
        // throws here, not when the lookup is built.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AuthContract.class), this.qualifier, this.parameters);
    }
}
