/*
 * Abstract binding for a progress panel with a bar, a status text and a title. It keeps the bar
 * and the status view as fields. It also holds two variables, an Integer progress and a
 * SettingsViewModel, which the subclass's setters store and the getters return; both stay null
 * until set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.settings.ui.SettingsViewModel;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView statusView;
    /**
     * Null until setProgress is called; the subclass turns it into both the bar position and the
     * status text.
     */
    public Integer mProgress;
    public SettingsViewModel mViewModel;

    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView statusView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public abstract void setProgress(Integer progress);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public Integer getProgress() {
        return mProgress;
    }
}
