/*
 * Bridges ViewDataBinding and subclasses written against short method names: each runtime override
 * calls the matching short method, and each short helper calls the runtime member, so control
 * crosses one layer in each direction.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Base of the bindings whose generated code names the runtime's members by their short names:
 * e() invalidateAll, d() hasPendingBindings, a() executeBindings, a(int, Object, int)
 * onFieldChange, f() requestRebind, a(int) notifyPropertyChanged, a(int, LiveData)
 * updateLiveDataRegistration and a(LifecycleOwner) setLifecycleOwner. Each short name hands on to
 * the runtime's public member, so those bindings keep their lines and callers use the real names.
 */
public abstract class ShortNamesBinding extends ViewDataBinding {

    protected ShortNamesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** invalidateAll in the binding's own code. */
    public abstract void e();

    /** hasPendingBindings in the binding's own code. */
    public abstract boolean d();

    /** executeBindings in the binding's own code. */
    public abstract void a();

    /** onFieldChange in the binding's own code. */
    public abstract boolean a(int localFieldId, Object object, int fieldId);

    @Override
    public void invalidateAll() {
        e();
    }

    @Override
    public boolean hasPendingBindings() {
        return d();
    }

    @Override
    protected void executeBindings() {
        // The runtime calls this when it flushes pending bindings, for example from
        // executePendingBindings.
        a();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when an observed field changes, and a true result from a(int,
        // Object, int) makes it request a rebind.
        return a(localFieldId, object, fieldId);
    }

    /** A binding that holds an included one overrides a(LifecycleOwner) to pass the owner on. */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        a(lifecycleOwner);
    }

    /**
     * Goes to the runtime through super so it does not re-enter this class's setLifecycleOwner,
     * which would call a(LifecycleOwner) again without end.
     */
    public void a(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * requestRebind schedules a binding pass for later instead of running it now.
     */
    protected void f() {
        requestRebind();
    }

    protected void a(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected boolean a(int localFieldId, LiveData<?> observable) {
        // A null observable drops the field's registration, and the result is true when the
        // registration changed.
        return updateLiveDataRegistration(localFieldId, observable);
    }
}
