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

import e.p.l_2;
import e.p.r;
import e.z.x;

import h.c;
import h.g;
import h.o.c.j_2;
import h.o.c.m_2;

import java.util.HashMap;

import app.catalog.MainTab;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.FilterParams;

/**
 * List screen for search results. The view model comes from vmDelegate, and the adapter must exist
 * before the view is built.
 */
public final class SearchFragment extends BaseListFragment {
    /** Lazily resolves the {@link SearchFeedViewModel} for the given owner. */
    public static final class VmInitializer extends h.o.c.h_2 implements h.o.b.a_2 {
        public final l_2 owner;
        public final h.o.b.a_2 parameters;
        public final k.a.b.k.a_2 qualifier;

        /**
         * The fragment passes null for both qualifier and parameters, so only the owner and the
         * SearchFeedViewModel class reach x.a.
         */
        public VmInitializer(l_2 l_2Var, k.a.b.k.a_2 a_2Var, h.o.b.a_2 a_2Var2) {
            super(0);
            this.owner = l_2Var;
            this.qualifier = a_2Var;
            this.parameters = a_2Var2;
        }

        @Override
        public Object invoke() {
            l_2 l_2Var = this.owner;
            k.a.b.k.a_2 a_2Var = this.qualifier;
            h.o.b.a_2 a_2Var2 = this.parameters;
            return x.a(l_2Var, m_2.a(SearchFeedViewModel.class), a_2Var, a_2Var2);
        }
    }

    public static final class Companion {
        public Companion(h.o.c.e_2 marker) {
        }

        public final SearchFragment newInstance() {
            return new SearchFragment();
        }
    }

    /**
     * A null item on either side ends in a throw rather than a false result.
     */
    public static final class AnimeDiffCallback extends e.u.a.m_2.d_2 {
        @Override
        public boolean b(Object o, Object o1) {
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
        public boolean a(Object o, Object o1) {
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
     * Applies one fixed spacing to every item, with no special case for edge rows or columns.
     */
    public static final class SpacingDecoration extends RecyclerView.m_2 {
        public final int spacing;

        public SpacingDecoration(int i) {
            this.spacing = i;
        }

        @Override
        public void a(Rect rect, View view, RecyclerView recyclerView, RecyclerView.y yVar) {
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
                // All four sides get the same value.
                rect.set(i, i, i, i);
            } else {
                h.o.c.g.a("state");
                throw null;
            }
        }
    }

    public static final h.q.f_2[] delegatedProperties;
    public static final Companion Companion;
    public HashMap _$_findViewCache;
    public FeedListAdapter adapter;
    public EpisodeListBinding binding;
    public FilterParams filterParams;
    public final c vmDelegate;

    static {
        // One entry, for the "vm" property; getVm reads index 0.
        h.q.f_2[] properties = new h.q.f_2[1];
        j_2 property = new j_2(m_2.a(SearchFragment.class), "vm",
                "getVm()Lapp/pelnodex/features/main/ui/page/search/SearchFeedViewModel;");
        m_2.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public SearchFragment() {
        this.vmDelegate = x.a(new VmInitializer(this, null, null));
    }

    /**
     * The cast to g holds only while x.a returns that type; otherwise getVm throws
     * ClassCastException.
     */
    public final SearchFeedViewModel getVm() {
        c cVar = this.vmDelegate;
        h.q.f_2 property = delegatedProperties[0];
        return (SearchFeedViewModel) ((g) cVar).a();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Lookups are kept per id. When K is null, nothing is cached and null is returned. A null
     * findViewById result is stored but looked up again next time, since get then yields null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = K;
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void b(Bundle bundle) {
        // The adapter must be created here because the view-building method below throws when
        // adapter is still null.
        super.b(bundle);
        this.adapter = new FeedListAdapter(MainTab.SEARCH, new OnAnimeClickListener() {
            @Override
            public void onItemClick(View view, Anime anime) {
                // A null view or anime ends in a throw before showPreview or openAnime run.
                if (view == null) {
                    h.o.c.g.a("view");
                    throw null;
                } else if (anime != null) {
                    // showPreview gets the tapped cell's ivPreview before the view model opens the
                    // anime.
                    SearchFragment.this.showPreview((ImageView) view.findViewById(R.id.ivPreview));
                    SearchFragment.this.getVm().openAnime(anime);
                } else {
                    h.o.c.g.a("anime");
                    throw null;
                }
            }
        }, new AnimeDiffCallback());
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            h.o.c.g.a("inflater");
            throw null;
        }
        // Inflated without attaching to the container; the returned root is binding.f.
        ViewDataBinding inflated = e.l.f_2.a(layoutInflater, R.layout.fragment_search, viewGroup, false);
        h.o.c.g.a(inflated, "DataBindingUtil.inflate(\u2026search, container, false)");
        this.binding = (EpisodeListBinding) inflated;
        EpisodeListBinding episodeListBinding = this.binding;
        if (episodeListBinding != null) {
            ((ViewDataBinding) episodeListBinding).a(this);
            Resources resources = C();
            h.o.c.g.a(resources, "this.resources");
            // Portrait (orientation 1) gives 3 columns; any other orientation gives 4.
            int i = resources.getConfiguration().orientation == 1 ? 3 : 4;
            episodeListBinding = this.binding;
            if (episodeListBinding != null) {
                RecyclerView recyclerView = episodeListBinding.episodeList;
                h.o.c.g.a(recyclerView, "binding.rvItems");
                recyclerView.setLayoutManager(new GridLayoutManager(o(), i));
                Context context = o();
                // Without a context the method throws instead of returning a view.
                if (context != null) {
                    RecyclerView recyclerView2;
                    h.o.c.g.a(context, "context!!");
                    int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(2131165405);
                    episodeListBinding = this.binding;
                    if (episodeListBinding != null) {
                        // The decoration is added once per created view, with the offset read from
                        // resources.
                        episodeListBinding.episodeList.a(new SpacingDecoration(dimensionPixelOffset));
                        episodeListBinding = this.binding;
                        if (episodeListBinding != null) {
                            recyclerView2 = episodeListBinding.episodeList;
                            h.o.c.g.a(recyclerView2, "binding.rvItems");
                            FeedListAdapter feedListAdapter = this.adapter;
                            if (feedListAdapter != null) {
                                recyclerView2.setAdapter(feedListAdapter);
                                EpisodeListBinding episodeListBinding2 = this.binding;
                                if (episodeListBinding2 != null) {
                                    return episodeListBinding2.f;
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
    public void k0() {
        // Emptying the cache makes later lookups resolve against the current K instead of
        // returning earlier views.
        super.k0();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void a(View view, Bundle bundle) {
        if (view == null) {
            h.o.c.g.a("view");
            throw null;
        }
        EpisodeListBinding episodeListBinding = this.binding;
        // binding is set in the view-building method; if that has not run, this throws.
        if (episodeListBinding != null) {
            episodeListBinding.setVm(getVm());
            // filterParams goes to the view model before the refresh and loading listeners are
            // wired.
            getVm().getFilterParams().a(this.filterParams);
            ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.h_2() {
                @Override
                public final void a() {
                    // A swipe gesture triggers a fresh load through the view model.
                    SearchFragment.this.getVm().refresh();
                }
            });
            // Observed with this fragment as owner; each emitted Boolean is copied onto the
            // refresh indicator.
            getVm().getLoading().a(this, new r() {
                @Override
                public void a(Object o) {
                    Boolean bool = (Boolean) o;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) SearchFragment.this._$_findCachedViewById(R.id.swipeRefreshLayout);
                    // The lookup returns null when K is null, so emissions at that point are
                    // dropped.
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
