/*
 * Binds one Series to an item layout: poster image, title, a rating bar showing progress, a
 * favorite icon reflecting the download state, a delete icon for downloaded items, and the root's
 * activated state. The setters for series, clickHandler and activated record dirty bits and
 * request a rebind. executeBindings then refreshes only the views tied to the bits taken from
 * mDirtyFlags. The poster gets a PositionClickListener built with this binding, and its
 * onItemClick forwards the current series to the current click handler. No observables are
 * watched, so onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.BR;
import app.pelnodex.R;
import app.common.ViewExtensions;
import app.pelnodex.features.playlist.ui.PlaylistActionListener;
import app.ui.click.PositionClickListener;
import app.pelnodex.views.HorRatingBar;

import obralin.com.ua.core.features.main.models.Series;

public class SeriesItemBindingImpl extends SeriesItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the play view lacks a binding tag, so it is found by id and put in slot 6. It is
        // not bound to any data.
        sViewsWithIds.put(R.id.play, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;

    public SeriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order delete, poster, favorite, play,
        // rating, title, which here are slots 4, 1, 2, 6, 5 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (HorRatingBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.delete.setTag(null);
        this.poster.setTag(null);
        this.favorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating.setTag(null);
        this.title.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and appears in the masks 0x9, 0x8 and 0xc, so
                // every view is bound, including the one-time click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than these three returns false so the
        // caller can try elsewhere.
        if (BR.series == variableId) {
            setSeries((Series) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((PlaylistActionListener) variable);
        }
        else if (BR.activated == variableId) {
            setActivated((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable Series Series) {
        this.mSeries = Series;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.series);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable PlaylistActionListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No view depends on 0x2 in executeBindings. The handler is read only when the poster
            // is clicked, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setActivated(@Nullable Boolean Activated) {
        this.mActivated = Activated;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activated);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Series series = mSeries;
        Boolean activated = mActivated;
        // 0x9 is series 0x1 plus invalidate-all 0x8, so the series views refresh when either bit
        // is set.
        long seriesDirty = dirtyFlags & 0x9L;
        float seriesProgress = 0.0f;
        boolean seriesStateShown;
        String seriesName;
        String seriesPreview;
        int deleteVisibility;
        boolean seriesProgressPositive;
        boolean seriesStateSelected;

        if (seriesDirty != 0) {
            boolean seriesDownloaded;
            Series.DownloadState seriesState;
            if (series != null) {
                // read series.state != NONE
                Series.DownloadState state = series.state;
                // The favorite icon shows only for a non-null state other than NONE. SELECTED
                // shows it and also activates it, while NONE or null hides it.
                seriesStateShown = state != null && state != Series.DownloadState.NONE;
                // read series.downloaded
                seriesDownloaded = series.downloaded;
                // read series.progress
                seriesProgress = series.progress;
                // read series.preview
                seriesPreview = series.preview;
                // read series.name
                seriesName = series.name;
                // read series.state
                seriesState = series.state;
            }
            else {
                seriesState = null;
                seriesPreview = null;
                seriesName = null;
                seriesStateShown = false;
                // A null series yields empty text, no preview, progress 0 with the rating hidden,
                // a hidden favorite and a GONE delete icon.
                seriesProgress = 0.0f;
                seriesDownloaded = false;
            }
            if (seriesDirty != 0) {
                if (seriesDownloaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read series.downloaded ? View.VISIBLE : View.GONE
            deleteVisibility = seriesDownloaded ? View.VISIBLE : View.GONE;
            // read (series.progress) > (0.0f)
            seriesProgressPositive = seriesProgress > 0.0f;
            // read series.state == Series.DownloadState.SELECTED
            seriesStateSelected = seriesState == Series.DownloadState.SELECTED;
        }
        else {
            seriesPreview = null;
            deleteVisibility = 0;
            seriesProgressPositive = false;
            seriesName = null;
            seriesStateShown = false;
            seriesStateSelected = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.delete.setVisibility(deleteVisibility);
            // The third argument is a dimension read from resources as an integer pixel offset,
            // and the last argument is passed as null.
            ViewExtensions.loadImage(this.poster, seriesPreview, Integer.valueOf(this.poster.getResources().getDimensionPixelOffset(2131165934)), null);
            ViewExtensions.setActivated(this.favorite, Boolean.valueOf(seriesStateSelected));
            ViewExtensions.setShown(this.favorite, seriesStateShown);
            this.rating.setRating(seriesProgress);
            ViewExtensions.setShown(this.rating, seriesProgressPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, seriesName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the invalidate-all bit sets the listener, since mCallback1 never changes.
            this.poster.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is activated 0x4 plus invalidate-all 0x8. A null activated value is passed
            // through as null.
            ViewExtensions.setActivated(this.mboundView0, activated);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        Series series = mSeries;
        PlaylistActionListener clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        // A null handler makes the click do nothing, while a null series is still forwarded when a
        // handler is present.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onSeriesClicked(series);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): activated
        flag 3 (0x8L): null
        flag 4 (0x10L): series.downloaded ? View.VISIBLE : View.GONE
        flag 5 (0x20L): series.downloaded ? View.VISIBLE : View.GONE
    flag mapping end*/
}
