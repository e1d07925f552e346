/*
 * Shows the history list as a grid of anime cards fed by a PagedFeedAdapter and backed by a
 * HistoryViewModel that Koin supplies lazily. onCreate builds the adapter, then onCreateView
 * inflates the layout, sets up the grid and spacing and attaches that adapter, and onViewCreated
 * hands the view model to the layout. Each resume asks the view model to reload, and a card click
 * opens the details screen for the tapped anime.
 */
package app.pelnodex.features.main.ui.history;

import app.pelnodex.R;
import app.databinding2.BaseRecyclerBinding;
import app.pelnodex.features.main.ui.page.BaseListFragment;
import app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener;
import app.pelnodex.features.main.ui.feed2.PagedFeedAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyKt;

import kotlin.Lazy;

import java.util.HashMap;

import app.catalog.MainTab;
import obralin.com.ua.core.features.main.models.Anime;

/**
 * Presents the anime history list
 */
public final class HistoryFragment extends BaseListFragment {
    public static final Companion Companion = new Companion();

    public BaseRecyclerBinding binding;
    public PagedFeedAdapter adapter;
    public HashMap cache;
    /**
     * Resolved on the first getVm call; later calls return the same instance.
     */
    public final Lazy vm = LazyKt.lazy(new HistoryViewModelInitializer(this, null, null));

    @Override
    public void initPlayer() {
        // A null map is skipped, so this is harmless before anything is stored.
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final HistoryViewModel getVm() {
        return (HistoryViewModel) vm.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        ((ViewDataBinding) binding).setLifecycleOwner(this);
        Resources resources = getResources();
        // Portrait gives 3 columns; landscape, or an undefined orientation, gives 4.
        int span = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), span));
        // Relies on onCreate having built the adapter already, which the fragment lifecycle
        // ensures since onCreate runs before onCreateView.
        binding.recyclerView.setAdapter(adapter);
        Context context = getContext();
        // With no context the method ends in a NullPointerException instead of building the view.
        if (context == null) {
            h.o.c.g.a();
            throw null;
        }
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.shapes_general_intrinsic_padding);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(offset));
        return ((ViewDataBinding) binding).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set here.
        binding.setViewModel(getVm());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PagedFeedAdapter(MainTab.HISTORY, new OnAnimeClickListener() {
            @Override
            public void onItemClick(View view, Anime anime) {
                // Passes the card's preview image to bindRoot before navigating away.
                HistoryFragment.this.bindRoot(view.findViewById(R.id.ivPreview));
                HistoryFragment.this.getVm().openAnime(anime);
            }
        }, new AnimeDiffCallback());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initPlayer();
    }

    @Override
    public void onResume() {
        // flags the lifecycle call as completed
        super.onResume();
        // Reloads on every resume, so the list is refreshed each time the fragment comes back to
        // the foreground.
        getVm().tryAgain();
    }

    /** For Kotlin callers, which cannot reach the Companion instance's method as HistoryFragment.newInstance(). */
    public static HistoryFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }
    }

}
