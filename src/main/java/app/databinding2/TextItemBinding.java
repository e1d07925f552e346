/*
 * Binds one String to a single TextView: setText stores it and sets bit 0x1, e() sets the
 * full-refresh bit 0x2, and a() writes mText into textView when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TextItemBinding extends BaseTextBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped; mapBindings fills 2 slots, the root and the TextView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // 0x2 is in the 0x3 mask of a(), so the first pass writes the text even if setText was
            // never called, passing null.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            // True while any bit is set; a() clears them under the same lock.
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
        a(4);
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
        // mText is read after the lock. A setText that lands between the two may show its value in
        // this pass, and its bit makes the next pass write it again.
        text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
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
