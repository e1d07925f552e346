/*
 * Binds a layout with a ConstraintLayout root and one text view, passing the text view up to the
 * TitleBinding parent. setVariable accepts an itemHandler variable, but setItemHandler stores
 * nothing and sets no dirty bit. As a result, executeBindings only clears the flags and never
 * changes the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.R;

public class TextOnlyBindingImpl extends TitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is located by id in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.textView, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and then this binding is stored under the dataBinding
        // tag so the library can find it from the view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the LauncherViewModel and discards it, so no rebind is requested.
     */
    @Override
    public void setItemHandler(app.launcher.LauncherViewModel ItemHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The itemHandler id returns true even though the value goes unused; a value that is not a
        // LauncherViewModel fails the cast.
        if (app.pelnodex.BR.itemHandler == variableId) {
            setItemHandler((app.launcher.LauncherViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
