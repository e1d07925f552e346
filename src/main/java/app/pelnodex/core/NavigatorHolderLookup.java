/*
 * Function object that returns the NavigatorHolder from Koin's root scope each time invoke runs.
 * It reaches Koin through the stored component and passes the stored qualifier and parameters.
 */
package app.pelnodex.core;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import h.o.b.a_2;
import h.o.c.h_2;
import kotlin.jvm.internal.Reflection;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Resolves e_2 for MainActivity's navigatorHolder, passing qualifier and parameters through
 * unchanged; MainActivity supplies null for both.
 */
public final class NavigatorHolderLookup extends h_2 implements a_2 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final a_2 parameters;

    public NavigatorHolderLookup(ComponentCallbacks receiver, org.koin.core.qualifier.Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // No result is kept between calls. A missing NavigatorHolder definition makes Koin throw
        // at this call rather than at construction.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(NavigatorHolder.class), this.qualifier, this.parameters);
    }
}
