/*
 * Shows a progress value as both a bar position and a percent text, and forwards a button click to
 * a SettingsViewModel. Neither variable is observed: setProgress and setViewModel store the value,
 * set a dirty bit and request a rebind. executeBindings redraws from mProgress when the progress
 * bit or the full-rebind bit is set. The view model is read only when the button is clicked,
 * through onItemClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.R;
import app.ui.click.PositionClickListener;

public class ProgressBindingImpl extends ProgressBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the title is located by id, in slot 4. The root, bar, status text and button carry
        // binding tags in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 4);
    }
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.Button mboundView1;
    public final View.OnClickListener mboundView1androidViewViewOnClickListener;

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, because the progress and the view model are plain variables
        // rather than LiveData.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button sits in slot 3; its click listener is attached in executeBindings on a full
        // rebind.
        this.mboundView1 = (android.widget.Button) bindings[3];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this binding as its callback and id 1, and created before invalidateAll so
        // that the first pass can attach it.
        mboundView1androidViewViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 view model, 0x2 progress, 0x4 full rebind. 0x4 also matches the 0x6
                // mask, so the first pass draws the progress too.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(app.pelnodex.features.settings.ui.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so a new view model redraws nothing;
            // it only changes what a later click calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setProgress(java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the next pass updates both the bar and the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter call during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progress = mProgress;
        java.lang.String progressJavaLangObjectNullProgressJavaLangString = null;
        int progressJavaLangObjectNullProgress0 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // String concatenation turns a progress of 42 into "42 %" and a null progress into
                // "null %".
                progressJavaLangObjectNullProgressJavaLangString = (progress) + (" %");
                if (progress != null) {
                    // Unboxing happens only after the null check, so a null progress leaves the
                    // bar value at 0 instead of throwing.
                    progressJavaLangObjectNullProgress0 = progress;
                }
        }
        // The click listener is attached only on a full rebind, not on each progress change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ProgressBar clamps values outside its own range.
            this.progressBar.setProgress(progressJavaLangObjectNullProgress0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, progressJavaLangObjectNullProgressJavaLangString);
        }
    }

    /**
     * Button clicks arrive here with both arguments unused. With a view model set, it calls
     * cancelUpdate; without one, nothing happens.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        app.pelnodex.features.settings.ui.SettingsViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.cancelUpdate();
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both the viewModel id and the progress id are accepted; a value of the wrong type fails
        // its cast with ClassCastException.
        if (app.pelnodex.BR.viewModel == variableId) {
            setViewModel((app.pelnodex.features.settings.ui.SettingsViewModel) variable);
        } else if (app.pelnodex.BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
