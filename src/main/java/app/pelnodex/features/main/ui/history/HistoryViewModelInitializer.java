/*
 * Supplies the HistoryViewModel for a lazy delegate: invoke asks Koin's getViewModel for that
 * class, tied to the given lifecycle owner, with the optional qualifier and parameters.
 */
package app.pelnodex.features.main.ui.history;

import androidx.lifecycle.LifecycleOwner;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import h.o.c.h_2;
import kotlin.jvm.internal.Reflection;

public final class HistoryViewModelInitializer extends h_2 implements h.o.b.a_2 {
    public final LifecycleOwner owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final h.o.b.a_2 parameters;

    public HistoryViewModelInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, h.o.b.a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        // Lazy calls this on first access only; HistoryFragment passes null qualifier and
        // parameters, so neither narrows the lookup.
        return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), qualifier, parameters);
    }

}
