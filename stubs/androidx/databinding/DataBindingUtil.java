package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime (not served): inflates or binds a binding layout and gets
 * its binding class from the app's androidx.databinding.DataBinderMapperImpl, which the app
 * generates and this class finds by its name.
 */
public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /**
     * The library makes its DataBinderMapperImpl once, when the class loads; this stub loads it by
     * reflection on first use and turns its absence into IllegalStateException.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                // Same package as the app's mapper, whose constructor is package-private.
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app has no androidx.databinding.DataBinderMapperImpl", e);
            }
        }
        return mapper;
    }

    /** The app sets no component of its own. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null here, since the stub has no setDefaultComponent; the library returns
        // whatever that setter stored, which is null until it is called.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            return bindAdded(parent, before, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /** The binding of a binding layout's root view, made from its root tag unless it has one. */
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        T binding = ViewDataBinding.bindingOf(root);
        if (binding != null) {
            return binding;
        }
        int layoutId = root.getTag() instanceof String ? mapper().getLayoutId((String) root.getTag()) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("not the root of a binding layout: " + root.getTag());
        }
        return bind(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    /** Binds the views that inflating layoutId added to parent after its first `before` children. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(ViewGroup parent, int before, int layoutId) {
        View[] added = new View[parent.getChildCount() - before];
        for (int i = 0; i < added.length; i++) {
            added[i] = parent.getChildAt(before + i);
        }
        if (added.length == 1) {
            return bind(null, added[0], layoutId);
        }
        return (T) mapper().getDataBinder(null, added, layoutId);
    }
}
