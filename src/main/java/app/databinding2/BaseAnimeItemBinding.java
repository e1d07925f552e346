/*
 * Holds the item layout's view references and its three variables for AnimeItemBinding, which
 * implements the abstract setters by storing the value and setting a dirty bit. The getters return
 * whatever the setters last stored, and null before the first call.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAnimeItemBinding extends ShortNamesBinding {
    public final android.widget.ImageView posterView;
    public final obralin.com.ua.core.views.SimpleRatingBar ratingBar;
    public final android.widget.TextView summaryView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView typeView;
    // variables
    public app.catalog.ScheduleEntry mAnime;
    /**
     * Applied to the poster as its transition name on API 21 and newer when the binding pass runs.
     */
    public java.lang.String mTransitionName;
    /**
     * The handler called by onItemClick; it is read only when a tap happens.
     */
    public app.pelnodex.features.main.ui.page.OnAnimeClickListener mAdapterHandler;

    public BaseAnimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.ImageView posterView
        , obralin.com.ua.core.views.SimpleRatingBar ratingBar
        , android.widget.TextView summaryView
        , android.widget.TextView titleView
        , android.widget.TextView typeView
    ) {
        // The local field count passes through unchanged; AnimeItemBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
        this.ratingBar = ratingBar;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.typeView = typeView;
    }
    public abstract void setAnime(app.catalog.ScheduleEntry anime);

    public abstract void setClickHandler(app.pelnodex.features.main.ui.page.OnAnimeClickListener handler);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public app.catalog.ScheduleEntry getAnime() {
        return mAnime;
    }

    public app.pelnodex.features.main.ui.page.OnAnimeClickListener getClickHandler() {
        return mAdapterHandler;
    }
}
