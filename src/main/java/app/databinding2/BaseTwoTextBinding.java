/*
 * Base for TwoTextItemBinding: it holds a RecyclerView, two TextViews and one String variable. The
 * subclass setter stores the text and sets a dirty bit, and its binding pass writes the text only
 * into titleView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ShortNamesBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    // variables
    public java.lang.String mText;

    public BaseTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        // TwoTextItemBinding passes 0, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setText(java.lang.String text);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public java.lang.String getText() {
        return mText;
    }
}
