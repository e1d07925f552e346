/*
 * Abstract binding with no variables or setters for a toolbar layout. Its constructor receives
 * three buttons, a divider, a title and a view pager, and forwards only the component, root and
 * field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarControlsBinding extends ViewDataBinding {

    public ToolbarControlsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, android.widget.ImageButton buttonDownload,
            android.widget.ImageButton buttonFavorite, android.widget.ImageButton buttonHistory,
            View divider, android.widget.TextView title, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
