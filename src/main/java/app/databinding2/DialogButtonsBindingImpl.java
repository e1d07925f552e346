/*
 * Binds the dialog layout, which has no variables and no observed fields. The constructor maps the
 * view tree into four slots, tags the root with this binding and requests a rebind.
 * executeBindings only clears the dirty flags. The title, message and cancel button are located by
 * id so that the abstract parent receives them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.R;

public class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id get slots 1 to 3; slot 0 holds the root layout, which is read as
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.messageView, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots, one for each id above plus the root, and the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; the slots go in the order 3, 2, 1 to match the parent's button,
        // message and title parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and then this binding is stored under the dataBinding
        // tag so the library can find the binding from the root view.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this layout uses; assigning it rather than OR-ing it
                // replaces any bits already set.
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

    /**
     * Starts as all ones. The initializer runs after super returns and before the constructor
     * body, so the invalidateAll call in the constructor narrows the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
