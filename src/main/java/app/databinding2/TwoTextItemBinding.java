/*
 * Binds one String to a layout with two TextViews and a RecyclerView. Only titleView receives the
 * text: setText sets bit 0x1, and a() writes the text when 0x1 or the full-refresh bit 0x2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TwoTextItemBinding extends BaseTwoTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * subtitleView and recyclerView come from id lookups at slots 2 and 3; titleView is slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296618, 2);
        sViewsWithIds.put(2131296528, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TwoTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots, with slot 0 the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TwoTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleView is the only child whose tag is cleared; it is the one view that a() writes to.
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // Overwrites pending bits with 0x2, which the 0x3 mask in a() includes, so the first
            // pass writes the text even if it is null.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // 0x1 & 0x3 is nonzero, so the next a() writes the new text.
            mDirtyFlags |= 0x1L;
        }
        // notify observers of the text property
        a(app.pelnodex.BR.text);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is refused.
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        java.lang.String text = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mText is read after the lock; a setText that lands in between sets its bit again, so the
        // next pass writes it too.
        text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.text == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
