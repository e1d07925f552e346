/*
 * Abstract base for an anime card binding. It holds the image, rating bar and title views a
 * subclass passes in, plus the anime, transition name and click listener variables that the
 * subclass setters fill in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pelnodex.views.HorRatingBar;
import app.pelnodex.features.main.ui.page.BaseListFragment;

import obralin.com.ua.core.features.main.models.Anime;

public abstract class AnimeCardBaseBinding extends ShortNamesBinding {

    public final ImageView mImage;
    public final HorRatingBar mRatingBar;
    public final TextView mTitle;

    /**
     * Written only by the subclass setters; the getters below just return them, so each is null
     * until set.
     */
    public Anime mAnime;
    public String mTransitionName;
    public BaseListFragment.OnAnimeClickListener mPresenter;

    /**
     * bindingComponent, root and localFieldCount go straight to ShortNamesBinding, and the three
     * views are stored as given.
     */
    public AnimeCardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , HorRatingBar mRatingBar
        , TextView mTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mImage = image;
        this.mRatingBar = mRatingBar;
        this.mTitle = mTitle;
    }

    public abstract void setAnime(Anime anime);

    public abstract void setTransitionName(String transitionName);

    public abstract void setPresenter(BaseListFragment.OnAnimeClickListener presenter);

    // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
    public Anime getAnime() {
        return mAnime;
    }

    public String getTransitionName() {
        return mTransitionName;
    }

    public BaseListFragment.OnAnimeClickListener getPresenter() {
        return mPresenter;
    }
}
