package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One text view and its string; subclasses store mText in setText and raise a dirty bit.
 */
public abstract class BaseTextBinding extends ShortNamesBinding {
    public final android.widget.TextView textView;
    // variables
    public java.lang.String mText;

    public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setText(java.lang.String text);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public java.lang.String getText() {
        return mText;
    }
}
