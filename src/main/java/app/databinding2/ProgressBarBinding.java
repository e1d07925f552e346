package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the included progress bar layout. Its only variable, loading, controls whether the
 * container is visible.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {

    public Boolean mLoading;

    public ProgressBarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, android.widget.ProgressBar progressbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoading(@Nullable
            Boolean loading);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public Boolean getLoading() {
        return mLoading;
    }
}
