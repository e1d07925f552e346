/*
 * Shows search results in a grid and connects that grid to SearchFeedViewModel. onCreate builds
 * the FeedListAdapter, whose item clicks go to the view model. onCreateView inflates the layout,
 * sizes the grid by orientation and attaches that adapter. onViewCreated gives the binding the
 * view model, posts the filter parameters and links swipe-to-refresh both ways: a pull calls
 * refresh, and the loading LiveData drives the spinner. The view model is created lazily through
 * Koin on the first getVm call. The adapter and binding fields are set in one lifecycle callback
 * and read in a later one, so the order onCreate, onCreateView, onViewCreated matters.
 */
package app.pelnodex.features.main.ui.page.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pelnodex.R;
import app.databinding2.EpisodeListBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;
import app.pelnodex.features.main.ui.feed2.FeedListAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import app.catalog.MainTab;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.FilterParams;

public final class SearchFragment extends BaseListFragment {
    /** Lazily resolves the {@link SearchFeedViewModel} for the given owner. */
    public static final class VmInitializer extends h.o.c.h_2 implements h.o.b.a_2 {
        public final LifecycleOwner owner;
        public final h.o.b.a_2 parameters;
        public final org.koin.core.qualifier.Qualifier qualifier;

        /**
         * SearchFragment passes itself as the owner, with a null qualifier and null parameters, so
         * the default SearchFeedViewModel definition is used.
         */
        public VmInitializer(LifecycleOwner l_2Var, org.koin.core.qualifier.Qualifier a_2Var, h.o.b.a_2 a_2Var2) {
            super(0);
            this.owner = l_2Var;
            this.qualifier = a_2Var;
            this.parameters = a_2Var2;
        }

        @Override
        public Object invoke() {
            LifecycleOwner owner = this.owner;
            org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
            h.o.b.a_2 a_2Var2 = this.parameters;
            // Runs at most once, on the first getVm call, and resolves the view model through Koin
            // for the owner given to the constructor.
            return LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(SearchFeedViewModel.class), qualifier, a_2Var2);
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * The fragment is created without an arguments bundle, so filterParams stays null until
         * something assigns it.
         */
        public final SearchFragment newInstance() {
            return new SearchFragment();
        }
    }

    public static final class AnimeDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            Anime anime = (Anime) o;
            Anime anime2 = (Anime) o1;
            if (anime == null) {
                h.o.c.g.a("oldItem");
                throw null;
            } else if (anime2 != null) {
                return anime.id == anime2.id;
            } else {
                h.o.c.g.a("newItem");
                throw null;
            }
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            Anime anime = (Anime) o;
            Anime anime2 = (Anime) o1;
            if (anime == null) {
                h.o.c.g.a("oldItem");
                throw null;
            } else if (anime2 != null) {
                return h.o.c.g.a((Object) anime, (Object) anime2);
            } else {
                h.o.c.g.a("newItem");
                throw null;
            }
        }
    }

    /**
     * Every item gets the same inset on all four sides. With a spacing of 8 px, two neighbouring
     * cells end up 16 px apart, and the outer cells sit 8 px from the list edge.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int i) {
            this.spacing = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State yVar) {
            if (rect == null) {
                h.o.c.g.a("outRect");
                throw null;
            } else if (view == null) {
                h.o.c.g.a("view");
                throw null;
            } else if (recyclerView == null) {
                h.o.c.g.a("parent");
                throw null;
            } else if (yVar != null) {
                int i = this.spacing;
                rect.set(i, i, i, i);
            } else {
                h.o.c.g.a("state");
                throw null;
            }
        }
    }

    /**
     * Holds one reflected property reference, named "vm", built in the static block. getVm reads
     * it, but the value it returns comes only from vmDelegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Caches views by id for _$_findCachedViewById. It starts out null and is created on first
     * use.
     */
    public HashMap _$_findViewCache;
    public FeedListAdapter adapter;
    public EpisodeListBinding binding;
    public FilterParams filterParams;
    /**
     * Holds the Kotlin Lazy built from VmInitializer. The instance is fixed after the first
     * getValue.
     */
    public final Lazy vmDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchFragment.class), "vm",
                "getVm()Lapp/pelnodex/features/main/ui/page/search/SearchFeedViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /** For Kotlin callers, which cannot reach the Companion instance's method as SearchFragment.newInstance(). */
    public static SearchFragment newInstance() {
        return Companion.newInstance();
    }

    public SearchFragment() {
        this.vmDelegate = LazyKt.lazy(new VmInitializer(this, null, null));
    }

    public final SearchFeedViewModel getVm() {
        Lazy lazy = this.vmDelegate;
        KProperty property = delegatedProperties[0];
        // The first call runs VmInitializer.invoke. Later calls return the same stored instance.
        return (SearchFeedViewModel) lazy.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the cache first. On a miss it searches the current fragment view and
     * stores the result.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // Before onCreateView or after the view is destroyed there is no view to search, so this
        // returns null and caches nothing.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A null result from findViewById is stored too. Because the get above treats null as a
        // miss, that id is looked up again on the next call.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter must be built here, before onCreateView, because onCreateView throws if the
        // adapter field is still null when it attaches it to the list.
        this.adapter = new FeedListAdapter(MainTab.SEARCH, new OnAnimeClickListener() {
            @Override
            public void onItemClick(View view, Anime anime) {
                if (view == null) {
                    h.o.c.g.a("view");
                    throw null;
                } else if (anime != null) {
                    // The tapped item's preview image is handed to bindRoot before the view model
                    // is asked to open the entry. Both need a non-null view and anime, and any
                    // null ends in a throw.
                    SearchFragment.this.bindRoot((ImageView) view.findViewById(R.id.ivPreview));
                    SearchFragment.this.getVm().openAnime(anime);
                } else {
                    h.o.c.g.a("anime");
                    throw null;
                }
            }
        }, new AnimeDiffCallback());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            h.o.c.g.a("inflater");
            throw null;
        }
        // attachToRoot is false because the fragment returns the root view and the fragment
        // manager adds it to the container.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search, viewGroup, false);
        h.o.c.g.a(inflated, "DataBindingUtil.inflate(\u2026search, container, false)");
        this.binding = (EpisodeListBinding) inflated;
        EpisodeListBinding episodeListBinding = this.binding;
        if (episodeListBinding != null) {
            ((ViewDataBinding) episodeListBinding).setLifecycleOwner(this);
            Resources resources = getResources();
            h.o.c.g.a(resources, "this.resources");
            // Orientation 1 is portrait, which gives 3 columns. Landscape and any other value give
            // 4.
            int i = resources.getConfiguration().orientation == 1 ? 3 : 4;
            episodeListBinding = this.binding;
            if (episodeListBinding != null) {
                RecyclerView recyclerView = episodeListBinding.episodes;
                h.o.c.g.a(recyclerView, "binding.rvItems");
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), i));
                Context context = getContext();
                if (context != null) {
                    RecyclerView recyclerView2;
                    h.o.c.g.a(context, "context!!");
                    // The gap is read as a whole pixel offset from a dimension resource and passed
                    // to SpacingDecoration, which applies it to every side of each cell.
                    int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(2131165405);
                    episodeListBinding = this.binding;
                    if (episodeListBinding != null) {
                        episodeListBinding.episodes.addItemDecoration(new SpacingDecoration(dimensionPixelOffset));
                        episodeListBinding = this.binding;
                        if (episodeListBinding != null) {
                            recyclerView2 = episodeListBinding.episodes;
                            h.o.c.g.a(recyclerView2, "binding.rvItems");
                            FeedListAdapter feedListAdapter = this.adapter;
                            if (feedListAdapter != null) {
                                recyclerView2.setAdapter(feedListAdapter);
                                EpisodeListBinding episodeListBinding2 = this.binding;
                                if (episodeListBinding2 != null) {
                                    return episodeListBinding2.getRoot();
                                }
                                h.o.c.g.b("binding");
                                throw null;
                            }
                            h.o.c.g.b("adapter");
                            throw null;
                        }
                        h.o.c.g.b("binding");
                        throw null;
                    }
                    h.o.c.g.b("binding");
                    throw null;
                }
                h.o.c.g.a();
                throw null;
            }
            h.o.c.g.b("binding");
            throw null;
        }
        h.o.c.g.b("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so that views from the destroyed hierarchy are not returned after
        // the view is recreated.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            h.o.c.g.a("view");
            throw null;
        }
        EpisodeListBinding episodeListBinding = this.binding;
        if (episodeListBinding != null) {
            // The view model is set before the observers are registered, so layout expressions
            // that read it can resolve as soon as data arrives.
            episodeListBinding.setViewModel(getVm());
            // postValue delivers the value on the main thread later, not at once. Whatever
            // filterParams holds is posted, including null if nothing set it.
            getVm().getFilterParams().postValue(this.filterParams);
            ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // A pull-to-refresh gesture only asks the view model to reload. The spinner is
                    // stopped by the loading observer below, not here.
                    SearchFragment.this.getVm().refresh();
                }
            });
            // The loading state drives the refresh spinner. A true value shows it, and false hides
            // it.
            getVm().getLoading().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Boolean bool = (Boolean) o;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) SearchFragment.this._$_findCachedViewById(R.id.swipeRefreshLayout);
                    // The lookup returns null when the fragment has no view, so an update that
                    // arrives while no view exists is skipped.
                    if (swipeRefreshLayout != null) {
                        h.o.c.g.a(bool, "it");
                        swipeRefreshLayout.setRefreshing(bool);
                    }
                }
            });
            return;
        }
        h.o.c.g.b("binding");
        throw null;
    }
}
