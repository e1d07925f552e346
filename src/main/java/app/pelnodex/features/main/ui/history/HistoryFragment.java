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

import e.l.f_2;
import e.z.x;

import h.g;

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
     * HistoryViewModelInitializer supplies the view model with no qualifier and no parameters, and
     * getVm() reads it through vm.
     */
    public final h.c vm = x.a(new HistoryViewModelInitializer(this, null, null));

    @Override
    public void initPlayer() {
        // The cache may be null, in which case nothing is cleared. k0 also runs this method.
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final HistoryViewModel getVm() {
        return (HistoryViewModel) ((g) vm).a();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseRecyclerBinding) f_2.a(inflater, R.layout.fragment_history, container, false);
        ((ViewDataBinding) binding).a(this);
        Resources resources = C();
        // Three columns in portrait, and four in every other orientation.
        int span = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 4;
        binding.rvItems.setLayoutManager(new GridLayoutManager(o(), span));
        // adapter is created in b(Bundle). If that has not run yet, the list gets a null adapter.
        binding.rvItems.setAdapter(adapter);
        Context context = o();
        // Without a context this method never returns normally, because the offset needs its
        // resources.
        if (context == null) {
            h.o.c.g.a();
            throw null;
        }
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.shapes_general_intrinsic_padding);
        // All cards get the same offset on every side, so neighbouring cards sit two offsets
        // apart.
        binding.rvItems.a(new SpacingItemDecoration(offset));
        return ((ViewDataBinding) binding).f;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.setViewModel(getVm());
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // A tap passes the card's ivPreview to onPreviewClick before the details screen is opened.
        adapter = new PagedFeedAdapter(MainTab.HISTORY, new OnAnimeClickListener() {
            @Override
            public void onItemClick(View view, Anime anime) {
                HistoryFragment.this.onPreviewClick(view.findViewById(R.id.ivPreview));
                HistoryFragment.this.getVm().openAnime(anime);
            }
        }, new AnimeDiffCallback());
    }

    @Override
    public void k0() {
        super.k0();
        initPlayer();
    }

    @Override
    public void w0() {
        // flags the lifecycle call as completed
        I = true;
        // Every w0 call asks for a retry. The view model reloads only when the end of the list was
        // reached.
        getVm().tryAgain();
    }

    public static final class Companion {
        private Companion() {
        }

        public final HistoryFragment newInstance() {
            return new HistoryFragment();
        }
    }

}
