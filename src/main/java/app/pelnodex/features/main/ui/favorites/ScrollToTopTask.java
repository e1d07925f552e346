/*
 * Scrolls the target fragment's rvList RecyclerView back to its first item, and does nothing when
 * that view is not found.
 */
package app.pelnodex.features.main.ui.favorites;

import androidx.recyclerview.widget.RecyclerView;

import app.pelnodex.R;

public final class ScrollToTopTask implements Runnable {
    public final FavoritesFragment.ScrollTarget target;

    public ScrollToTopTask(FavoritesFragment.ScrollTarget scrollTarget) {
        this.target = scrollTarget;
    }

    @Override
    public final void run() {
        boolean missing = target.fragment.findView(R.id.rvList) == null;
        new StringBuilder("rvList: ").append(missing).toString();
        // The view is looked up when the task runs, not when it is created, so it acts on whatever
        // list exists at that moment.
        RecyclerView recyclerView = (RecyclerView) target.fragment.findView(R.id.rvList);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
