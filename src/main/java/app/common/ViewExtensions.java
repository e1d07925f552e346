package app.common;

import android.view.View;
import android.widget.ImageView;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Helper functions for different {@link View}s
 */
public final class ViewExtensions {

    /**
     * Centre-crop runs before rounding so the corners are cut from the cropped image. A null url
     * is replaced so Glide never gets a null model.
     */
    public static final void loadImage(ImageView view, String url, Integer radius, Integer placeholder) {
        RequestOptions ropt;
        if (radius != null) {
            ropt = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius.intValue()));
        } else {
            ropt = new RequestOptions().transforms(new CenterCrop());
        }
        if (placeholder != null) ropt = ropt.placeholder(placeholder.intValue());
        Glide.with(view).load(url == null ? "" : url).apply(ropt).into(view);
    }

    /**
     * Null counts as false, and hidden views use GONE, so they take no layout space.
     */
    public static final void setVisible(View view, Boolean visibility) {
        view.setVisibility(visibility != null && visibility.booleanValue() ? View.VISIBLE : View.GONE);
    }

    public static final void setActivated(View view, Boolean activated) {
        view.setActivated(activated != null && activated.booleanValue());
    }

    /**
     * Submits the list to the current adapter, whether it is a paged or a plain list adapter.
     */
    public static final <T> void submitList(RecyclerView view, List<? extends T> pagedList) {
        // These adapter types are separate classes, so at most one branch runs. A paged adapter
        // needs a PagedList or the cast throws. Any other adapter, or none, drops the list.
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter instanceof PagedListAdapter) {
            ((PagedListAdapter) adapter).submitList((PagedList) pagedList);
        }
        RecyclerView.Adapter<?> listAdapter = view.getAdapter();
        if (listAdapter instanceof ListAdapter) {
            ((ListAdapter) listAdapter).submitList(pagedList);
        }
    }

    /**
     * The card image: loaded as loadImage does (centre-crop, rounded corners when radius is given).
     */
    public static final void simpleLoadImage(ImageView view, String url, Integer radius, Integer placeholder) {
        loadImage(view, url, radius, placeholder);
    }

    /**
     * Hands a paged list to a paged adapter; any other adapter, or none, drops it.
     */
    public static final <T> void submitPagedList(RecyclerView view, PagedList<T> pagedList) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter instanceof PagedListAdapter) {
            ((PagedListAdapter) adapter).submitList(pagedList);
        }
    }

    /**
     * Null counts as false. Unlike setVisible, a hidden view is INVISIBLE and keeps its space.
     */
    public static final void setShown(View view, Boolean shown) {
        view.setVisibility(shown != null && shown.booleanValue() ? View.VISIBLE : View.INVISIBLE);
    }
}
