/*
 * Shows a grid of anime supplied by DownloadViewModel. onCreate builds the adapter, whose clicks
 * open details through the view model, and onCreateView inflates the layout binding. onViewCreated
 * starts loading, wires the back button, sets up the grid and its spacing, then observes the anime
 * list to refill the adapter. The view model is resolved through Koin on the first getVm call. A
 * cache of found views lives until initPlayer clears it from onDestroyView.
 */
package app.pelnodex.features.main.ui.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelnodex.R;
import app.main.viewmodel.BasePlayerFragment;
import app.databinding2.ListBaseBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import h.o.c.g;
import h.o.c.h_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

import obralin.com.ua.core.features.main.models.Anime;

public final class DownloadFragment extends BasePlayerFragment {
    /**
     * Holds the Kotlin property reference for vm, filled in by the static initializer.
     */
    public static final KProperty[] properties;
    public static final Companion Companion;
    public ListBaseBinding binding;
    public AnimeAdapter adapter;
    /**
     * Nothing is resolved until the first getVm call; after that the same view model instance is
     * returned.
     */
    public final Lazy vmDelegate = LazyKt.lazy(new VmInitializer(this, null, null));

    /**
     * Maps view ids to views found under getView(), so repeated lookups skip findViewById. It
     * stays null until first used.
     */
    public HashMap viewCache;

    /**
     * Goes through vmDelegate, which builds the view model with VmInitializer the first time and
     * returns the cached instance afterwards.
     */
    public final DownloadViewModel getVm() {
        Lazy delegate = this.vmDelegate;
        KProperty property = properties[0];
        return (DownloadViewModel) delegate.getValue();
    }

    @Override
    public void initPlayer() {
        // Drops cached views so they do not outlive the view hierarchy they came from. A null
        // cache means nothing was ever looked up.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            g.a("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_download, container, false);
        g.a(viewDataBinding, "DataBindingUtil.inflate(\u2026wnload, container, false)");
        this.binding = (ListBaseBinding) viewDataBinding;
        (this.binding).setLifecycleOwner(this.getViewLifecycleOwner());
        return (this.binding).getRoot();
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            g.a("context");
            throw null;
        }
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            g.a("view");
            throw null;
        }
        // Loading starts before the observer below is registered. LiveData still hands the latest
        // value to that observer once it becomes active.
        this.getVm().load();
        // cached lookup of the back button
        int btnBack = R.id.btnBack;
        // Created lazily and kept until initPlayer clears it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // On a miss, the view is searched under getView() and the result is stored. When getView()
        // is null, nothing is stored and the lookup stays null.
        View cachedView = (View) viewCache.get(btnBack);
        if (cachedView == null) {
            View root = getView();
            if (root == null) {
                cachedView = null;
            } else {
                cachedView = root.findViewById(btnBack);
                viewCache.put(btnBack, cachedView);
            }
        }
        ImageButton imageButton = (ImageButton) cachedView;
        // Back navigation is handed to the view model instead of being handled in the fragment.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getVm().goBack();
            }
        });
        Resources resources = this.getResources();
        g.a(resources, "this.resources");
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gives 3 columns; any other
        // value gives 4.
        int spanCount = resources.getConfiguration().orientation == 1 ? 3 : 4;
        Context context = this.getContext();
        if (context != null) {
            g.a(context, "context!!");
            // The same offset is applied on all four sides of each cell, so neighbouring cells are
            // twice as far apart as the outer edges. For example, 8 px gives 16 px between cells
            // and 8 px at the border.
            int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(2131165405);
            (this.binding).mList.addItemDecoration(new SpacingDecoration(dimensionPixelOffset));
            RecyclerView recyclerView = (this.binding).mList;
            g.a(recyclerView, "binding.rvList");
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), spanCount));
            RecyclerView recyclerView2 = (this.binding).mList;
            g.a(recyclerView2, "binding.rvList");
            AnimeAdapter animeAdapter = this.adapter;
            // adapter is assigned in onCreate, which the fragment lifecycle runs before
            // onViewCreated.
            if (animeAdapter == null) {
                g.b("adapter");
                throw null;
            }
            recyclerView2.setAdapter(animeAdapter);
            // Each emission clears and refills the adapter's own list, then redraws every item.
            // Observing with the view lifecycle owner ties the observer to this view, so a
            // recreated view does not stack observers.
            getVm().getAnimes().observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object t) {
                    List newAnimes = (List) t;
                    adapter.getItems().clear();
                    List items = adapter.getItems();
                    g.a(newAnimes, "it");
                    items.addAll(newAnimes);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            // Without a context, setup stops at throw null.
            g.a();
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so the adapter and its items outlive view recreation;
        // onViewCreated attaches it to each new RecyclerView.
        adapter = new AnimeAdapter(new BaseListFragment.OnAnimeClickListener() {
            @Override
            public void onItemClick(View view, Anime anime) {
                if (view == null) {
                    g.a("view");
                    throw null;
                }
                if (anime == null) {
                    g.a("anime");
                    throw null;
                }
                getVm().openDetails(anime);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views that belong to the view just destroyed.
        initPlayer();
    }

    /**
     * Adds the same offset on every side of each item.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int offset;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (outRect == null) {
                g.a("outRect");
                throw null;
            }
            if (view == null) {
                g.a("view");
                throw null;
            }
            if (parent == null) {
                g.a("parent");
                throw null;
            }
            if (state == null) {
                g.a("state");
                throw null;
            }
            int left = this.offset;
            int top = this.offset;
            int right = this.offset;
            int bottom = this.offset;
            outRect.set(left, top, right, bottom);
        }

        public SpacingDecoration(int offset) {
            super();
            this.offset = offset;
        }
    }

    // Lazily resolves the DownloadViewModel for the given owner
    public static final class VmInitializer extends h_2 implements h.o.b.a_2 {
        public final LifecycleOwner owner;
        public final org.koin.core.qualifier.Qualifier qualifier;
        public final h.o.b.a_2 parameters;

        public VmInitializer(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, h.o.b.a_2 parameters) {
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public Object invoke() {
            // The fragment is passed as owner, so the view model is scoped to the fragment and
            // survives recreation of its view.
            return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), this.qualifier, this.parameters);
        }
    }

    static {
        // Builds the vm property reference that getVm reads as properties[0]; Companion is created
        // alongside it.
        PropertyReference1Impl vmProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownloadFragment.class), "vm", "getVm()Lapp/pelnodex/features/main/ui/download/DownloadViewModel;");
        Reflection.property1(vmProperty);
        properties = new KProperty[] {vmProperty};
        Companion = new Companion(null);
    }

    public static final class Companion {
        /**
         * Returns a new fragment with no arguments.
         */
        public final DownloadFragment newInstance() {
            return new DownloadFragment();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
