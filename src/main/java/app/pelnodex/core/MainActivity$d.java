/*
 * Supplies MainActivity's view model on demand: it keeps the lifecycle owner, qualifier and
 * parameter supplier given at construction and, when invoked, asks Koin's lifecycle-owner
 * extension for a MainViewModel bound to that owner.
 */
package app.pelnodex.core;

import androidx.lifecycle.LifecycleOwner;
import app.main.viewmodel.MainViewModel;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import h.o.b.a_2;
import h.o.c.h_2;
import kotlin.jvm.internal.Reflection;

public final class MainActivity$d extends h_2 implements a_2 {
    public final LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final a_2 parameters;

    public MainActivity$d(LifecycleOwner receiver, org.koin.core.qualifier.Qualifier qualifier, a_2 parameters) {
        super(0);
        this.owner = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        LifecycleOwner receiver = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        // Runs on every invoke; MainActivity wraps this object in a Lazy, so the lookup happens
        // once per activity instance.
        return LifecycleOwnerExtKt.getViewModel(receiver, Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters);
    }
}
