/*
 * Abstract binding for a two-field input form with an action button and a progress bar. The
 * constructor receives ten views but keeps only the action button, the two edit texts and the
 * progress bar as fields. mViewModel holds the LoginViewModel that the subclass's setViewModel
 * stores and getViewModel returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.login.ui.LoginViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final ProgressBar progressBar;
    /**
     * Null until setViewModel is called; the subclass reads it on every rebind, text edit and
     * click.
     */
    public LoginViewModel mViewModel;

    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, Button authButton, AppCompatEditText firstInput, AppCompatEditText secondInput, ConstraintLayout inputContainer, TextInputLayout loginInputLayout, TextInputLayout passwordInputLayout, ImageView toggleVisibilityButton, ProgressBar progressBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
