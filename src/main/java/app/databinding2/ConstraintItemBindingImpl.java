/*
 * Binds a layout whose one mapped view is its ConstraintLayout root, with no variables and no
 * observed data. Construction maps the root, clears its tag, registers this binding on the root
 * and then requests a first pass through e(), which marks the flags dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ConstraintItemBindingImpl extends BaseEmptyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ConstraintItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no includes and no id table, the one-slot bindings array holds just the root at
        // index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ConstraintItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
        mboundView0 = boundView0;
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }

    // Nothing is bound here, so executing the bindings only clears the dirty flags.
    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can dirty this binding.
        return false;
    }

    @Override
    public void e() {
        synchronized (this) {
            // Any non-zero value makes d() report pending work until a() clears it; 2 is the one
            // bit this class ever sets.
            mDirtyFlags = 2L;
        }
        f();
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
