/*
 * Abstract binding that declares only setItemHandler for a LauncherViewModel. Its constructor
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.launcher.LauncherViewModel;

public abstract class TitleBinding extends ViewDataBinding {

    public TitleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemHandler(@Nullable
            LauncherViewModel itemHandler);
}
