/*
 * Binds a layout that has no variables: setVariable accepts none, a(int, Object, int) reports
 * every change as unhandled, and a() only clears the dirty flags, so a binding pass changes no
 * view. The bound views are found by id and passed to ListBaseBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ListScreenBinding extends ListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 1 to 4, which the private constructor casts and passes to
     * ListBaseBinding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296605, 1);
        sViewsWithIds.put(2131296628, 2);
        sViewsWithIds.put(2131296336, 3);
        sViewsWithIds.put(2131296527, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; it stays set until a() clears it.
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            // Returns true only between e() and the next a().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void a() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view reads a bound value.
            mDirtyFlags = 0;
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
