/*
 * Abstract base for a list-item binding that shows one Series. It stores the series, an activated
 * flag and a PlaylistActionListener as variables, and keeps the six views given to its
 * constructor. Subclasses implement the three setters and the binding logic, while getSeries and
 * getClickHandler read the stored variables back.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.playlist.ui.PlaylistActionListener;
import app.pelnodex.views.HorRatingBar;

import obralin.com.ua.core.features.main.models.Series;

public abstract class SeriesItemBinding extends ViewDataBinding {

    public Series mSeries;

    public Boolean mActivated;

    /**
     * The subclass reads this at click time and passes the current series to onSeriesClicked.
     */
    public PlaylistActionListener mClickHandler;

    public SeriesItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, android.widget.ImageView delete,
            android.widget.ImageView poster, android.widget.ImageView favorite,
            android.widget.ImageView play, HorRatingBar rating,
            android.widget.TextView title) {
        // Every view reference is assigned here and is final afterwards, so a subclass must pass
        // the views in exactly this argument order.
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.poster = poster;
        this.favorite = favorite;
        this.play = play;
        this.rating = rating;
        this.title = title;
    }

    public abstract void setSeries(@Nullable Series series);

    public abstract void setClickHandler(@Nullable PlaylistActionListener clickHandler);

    public abstract void setActivated(@Nullable Boolean activated);

    @NonNull
    public final android.widget.ImageView delete;

    @NonNull
    public final android.widget.ImageView poster;

    @NonNull
    public final android.widget.ImageView favorite;

    @NonNull
    public final android.widget.ImageView play;

    @NonNull
    public final HorRatingBar rating;

    @NonNull
    public final android.widget.TextView title;

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public Series getSeries() {
        return mSeries;
    }

    public PlaylistActionListener getClickHandler() {
        return mClickHandler;
    }
}
