/*
 * Base for list fragments. initPlayer and bindRoot do nothing here, but onDestroyView calls
 * initPlayer so subclasses can release view state. OnAnimeClickListener receives the clicked view
 * and its anime.
 */
package app.pelnodex.features.main.ui.page;

import android.view.View;

import app.main.viewmodel.BasePlayerFragment;

import obralin.com.ua.core.features.main.models.Anime;

public abstract class BaseListFragment extends BasePlayerFragment {
    @Override
    public void initPlayer() {}

    public final void bindRoot(View view) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initPlayer();
    }

    public interface OnAnimeClickListener {
        void onItemClick(View view, Anime anime);
    }
}
