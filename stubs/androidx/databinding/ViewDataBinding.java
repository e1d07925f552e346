package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;

/**
 * Stand-in for the data-binding runtime (not served): the base of the generated binding classes.
 * It finds a layout's bound views by their tags and ids (mapBindings), binds included layouts,
 * runs the generated executeBindings when something is pending, on the main looper once asked to
 * rebind, and watches the LiveData that a binding reads with the binding's lifecycle owner.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    /**
     * Rebinds are posted to this main-looper Handler, so they run on the next message; the library
     * uses a Choreographer frame callback from API 16 on, so there they run on the next frame.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LiveData<?>[] watched;
    private final Observer<?>[] watchers;
    private ViewDataBinding container;
    private LifecycleOwner owner;
    private boolean rebindPosted;
    private boolean executing;
    private boolean registering;
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.watched = new LiveData<?>[localFieldCount];
        this.watchers = new Observer<?>[localFieldCount];
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** A watched value in slot localFieldId changed; true when the binding needs to run again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bindingOf(View view) {
        Object tag = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    /** LiveData reads follow this owner, and pending bindings run when it starts. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (owner != null) {
            owner.getLifecycle().removeObserver(onStart);
        }
        owner = lifecycleOwner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStart);
        }
        for (int slot = 0; slot < watched.length; slot++) {
            if (watched[slot] != null) {
                observe(slot);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    /** Runs what is pending now, starting from the binding that includes this one. */
    public void executePendingBindings() {
        if (container != null) {
            container.executePendingBindings();
        } else {
            runPending();
        }
    }

    /** An including binding runs its included ones at the end of its own executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPending();
    }

    /**
     * No OnRebindCallback is told before or after executeBindings here; the library lets such
     * callbacks watch a rebind or halt it.
     */
    private void runPending() {
        if (executing) {
            requestRebind();
        } else if (hasPendingBindings()) {
            executing = true;
            try {
                executeBindings();
            } finally {
                executing = false;
            }
        }
    }

    /** Runs the pending bindings on the next turn of the main looper, or when the owner starts. */
    protected void requestRebind() {
        if (container != null) {
            container.requestRebind();
            return;
        }
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        if (!rebindPosted) {
            rebindPosted = true;
            mainHandler.post(() -> {
                rebindPosted = false;
                executePendingBindings();
            });
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.container = this;
        }
    }

    /** Watches liveData in slot localFieldId instead of what it watched; true when that changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<?> old = watched[localFieldId];
        if (old == liveData) {
            return false;
        }
        if (old != null) {
            removeWatcher(localFieldId);
        }
        watched[localFieldId] = liveData;
        if (liveData != null) {
            // This watcher holds the binding strongly; the library's LiveData listener reaches the
            // binding through a weak reference.
            watchers[localFieldId] = (Observer<Object>) value -> {
                if (!registering && onFieldChange(localFieldId, liveData, 0)) {
                    requestRebind();
                }
            };
            observe(localFieldId);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int slot) {
        removeWatcher(slot);
        if (owner != null) {
            // A started owner hands over the current value at once; the binding reads it itself.
            registering = true;
            try {
                ((LiveData<Object>) watched[slot]).observe(owner, (Observer<Object>) watchers[slot]);
            } finally {
                registering = false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void removeWatcher(int slot) {
        if (watched[slot] != null && watchers[slot] != null) {
            ((LiveData<Object>) watched[slot]).removeObserver((Observer<Object>) watchers[slot]);
        }
    }

    /** For each bound view slot that holds included layouts: their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * The layout's views by slot: the root tagged "layout/name_N" and views tagged "binding_N" go to
     * slot N, views whose id viewsWithIds holds to that slot, and a layout included under a bound
     * view (its root tagged "layout/name_0", name listed in includes) is bound on its own and goes
     * to its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, boolean isRoot,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (bindingOf(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int slot = -1;
        if (tag != null && isRoot && tag.startsWith("layout/")) {
            // A root tag whose part after the last underscore is not a number throws
            // NumberFormatException here; the library checks for digits and leaves such a root out
            // of the slots.
            slot = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = Integer.parseInt(tag.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        String[] included = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            // Only an include with one root (tag ending "_0") is bound; the library also collects
            // the roots of an include whose layout is a merge and binds them together as a View
            // array.
            int includeIndex = included == null || !childTag.startsWith("layout/") || !childTag.endsWith("_0") ? -1
                    : Arrays.asList(included).indexOf(childTag.substring("layout/".length(), childTag.length() - 2));
            if (includeIndex >= 0) {
                bindings[includes.indexes[slot][includeIndex]] = DataBindingUtil.bind(component, child, includes.layoutIds[slot][includeIndex]);
            } else {
                mapView(component, child, false, bindings, includes, viewsWithIds);
            }
        }
    }
}
