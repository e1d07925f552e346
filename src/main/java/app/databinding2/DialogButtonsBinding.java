/*
 * Abstract binding for a dialog layout. The constructor receives a button and two text views, but
 * it hands only the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
