/*
 * Binds one list item to a ScheduleEntry: setAnime and setClickHandler store their value, set a
 * bit in mDirtyFlags and call f(), and a() later takes and clears those bits, reads the entry's
 * air time and model, and writes the poster, rating, marker visibility and texts into the views.
 * The bits are 0x1 for the entry, 0x2 for the handler, 0x4 for the transition name and 0x8 for a
 * full refresh set by e(). The root's click listener is attached only on a full refresh.
 * onItemClick reads the current entry and handler when the tap happens, so a new handler needs no
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class AnimeItemBinding extends BaseAnimeItemBinding implements app.ui.click.PositionClickListener.ItemClickCallback  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 7 of the array that mapBindings fills; that slot is the Barrier
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296326, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView5;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AnimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array, with slot 0 the root ConstraintLayout; the private
        // constructor casts each slot to its view type, so the slot numbers here and there must
        // agree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AnimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (obralin.com.ua.core.views.SimpleRatingBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.posterView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingBar.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.typeView.setTag(null);
        // Storing this binding under the dataBinding tag lets the library find the binding again
        // from its root view.
        root.setTag(R.id.dataBinding, this);
        // The listener gets this binding as its callback with id 1, so taps end in onItemClick; it
        // is created before e() so the first a() can attach it.
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        e();
    }
    /**
     * Starts with every bit set; the constructor's call to e() narrows it to 0x8 before any
     * binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void e() {
        synchronized(this) {
            // This is an assignment, not an OR, so any bits set earlier are folded into the
            // full-refresh bit, which every branch of a() includes.
            mDirtyFlags = 0x8L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            // True while any bit is set; a() clears them all under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(app.pelnodex.features.main.ui.page.OnAnimeClickListener handler) {
        this.mAdapterHandler = handler;
        synchronized(this) {
            // Bit 0x2 is in no mask of a(), so a new handler changes no view; onItemClick reads
            // mAdapterHandler only when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        // notify observers of the click handler property
        a(8);
        super.f();
    }

    @Override
    public void setAnime(app.catalog.ScheduleEntry anime) {
        this.mAnime = anime;
        synchronized(this) {
            // Bit 0x1 is in mask 0x9, so the next a() re-reads the entry and updates the item
            // views but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        // notify observers of the anime property
        a(2);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is refused.
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.catalog.ScheduleEntry anime = mAnime;
        java.lang.String transitionName = mTransitionName;
        boolean animeHasAd = false;
        float animeRating = 0f;
        java.lang.String animeDataPosterUrl = null;
        java.lang.String animeDataSummary = null;
        java.lang.String animeTime = null;
        java.lang.String animeDataTitle = null;
        obralin.com.ua.core.features.main.models.Anime animeData = null;

        // 0x9 is the entry bit 0x1 plus the full-refresh bit 0x8. For example, after only setAnime
        // the flags are 0x1, so this branch runs and the 0xc and 0x8 branches do not.
        if ((dirtyFlags & 0x9L) != 0) {
            int animeDataHasAd = 0;
            // With a null entry or a null model every value keeps its default: null strings,
            // rating 0 and marker hidden.
            if (anime != null) {
                // read anime.time
                animeTime = anime.airTime;
                // read anime.data
                animeData = anime.model;
            }

            if (animeData != null) {
                animeDataSummary = animeData.description;
                animeDataTitle = animeData.title;
                animeRating = animeData.getAverageRating();
                animeDataHasAd = animeData.isFavorite;
                animeDataPosterUrl = animeData.getPreviewUrl();
            }

            // read anime.data.hasAd == 1
            animeHasAd = animeDataHasAd == 1;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 21

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.posterView.setTransitionName(transitionName);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            app.common.ViewExtensions.loadImage(this.posterView, animeDataPosterUrl, java.lang.Integer.valueOf(this.posterView.getResources().getDimensionPixelOffset(2131165934)), null);
            app.common.ViewExtensions.setVisible(this.mboundView5, animeHasAd);
            this.ratingBar.setRating(animeRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, animeDataSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, animeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, animeDataTitle);
        }
        // Only a full refresh (0x8) attaches the click listener; later entry changes reuse the
        // listener already set.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }
    /**
     * Ignores position and forwards the tapped view and the entry's model to the handler. If
     * either the handler or the entry is null, the tap does nothing. The model may itself be null
     * and is passed on as it is.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
            app.catalog.ScheduleEntry anime = mAnime;
            // anime != null
            boolean animeJavaLangObjectNull = false;
            app.pelnodex.features.main.ui.page.OnAnimeClickListener adapterHandler = mAdapterHandler;
            // adapterHandler != null
            boolean adapterHandlerJavaLangObjectNull = false;

        adapterHandlerJavaLangObjectNull = (adapterHandler) != (null);
        animeJavaLangObjectNull = (anime) != (null);

        if (adapterHandlerJavaLangObjectNull&&animeJavaLangObjectNull) {
                // anime.data
    
            adapterHandler.onAnimeClick(view, anime.model);
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.anime == variableId) {
            // A value of another type makes this cast throw ClassCastException; null passes the
            // cast and is stored.
            setAnime((app.catalog.ScheduleEntry) variable);
        } else if (app.pelnodex.BR.clickHandler == variableId) {
            setClickHandler((app.pelnodex.features.main.ui.page.OnAnimeClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
