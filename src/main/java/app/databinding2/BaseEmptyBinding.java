/*
 * Abstract binding with no views or variables of its own; its constructor only forwards the
 * component, root and field count to ShortNamesBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ShortNamesBinding {

    public BaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
