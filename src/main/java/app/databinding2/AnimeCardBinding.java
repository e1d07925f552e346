/*
 * Binds one Anime to a card layout: cover image, rating, title, type label and a badge, plus a
 * click on the whole card that reports the card's anime to a presenter. Each setter stores a
 * variable and sets a bit in mDirtyFlags: 0x1 anime, 0x2 presenter, 0x4 transition name. e() sets
 * 0x8 for a full rebind. a() reads and clears the bits and updates only the views whose mask
 * overlaps. No LiveData is observed, so a(int, Object, int) never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AnimeCardBinding extends AnimeCardBaseBinding  implements app.ui.click.ItemClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is looked up by id, so mapBindings gets a null table along with
        // six slots.
        sViewsWithIds = null;
    }
    public long mDirtyFlags;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView4;
    public final android.widget.TextView mboundView5;
    // listeners
    public final android.view.View.OnClickListener mCallback46;

    public AnimeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AnimeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why a(int, Object, int) just returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (app.pelnodex.views.HorRatingBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.mImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mRatingBar.setTag(null);
        this.mTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback46 = new app.ui.click.ItemClickCallback(this, 1);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAnime(obralin.com.ua.core.features.main.models.Anime anime) {
        this.mAnime = anime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(app.pelnodex.BR.anime);
        super.f();
    }

    @Override
    public void setTransitionName(java.lang.String transitionName) {
        this.mTransitionName = transitionName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(app.pelnodex.BR.transitionName);
        super.f();
    }

    @Override
    public void setPresenter(app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask of a(), so a new presenter updates no view; onItemClick reads
            // mPresenter at click time instead.
            mDirtyFlags |= 0x2L;
        }
        a(app.pelnodex.BR.presenter);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int animeMark = 0;
        float animeRatingValue = 0f;
        java.lang.String animeName = null;
        java.lang.String animeType = null;
        boolean animeMarkEqualToOne = false;
        java.lang.String transitionName = mTransitionName;
        java.lang.String animeCover = null;
        obralin.com.ua.core.features.main.models.Anime anime = mAnime;

        // 0x9 means the anime changed or a full rebind was requested. With a null anime every
        // value keeps its default: null texts, rating 0 and animeMark 0, which hides the badge.
        if ((dirtyFlags & 0x9L) != 0) {
                if (anime != null) {
                    animeCover = anime.getPreviewUrl();
                    animeName = anime.title;
                    // isFavorite is read as an int, and only its equality to 1 below is used.
                    animeMark = anime.isFavorite;
                    animeType = anime.type;
                    animeRatingValue = anime.getAverageRating();
                }

                // the mark badge is shown only for mark 1
                animeMarkEqualToOne = (animeMark) == (1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // View.setTransitionName exists only from API 21, so older devices skip it and the
            // image gets no transition name.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mImage.setTransitionName(transitionName);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.widget.ImageView image = this.mImage;
            // The third argument is a dimension resource converted to whole pixels by
            // getDimensionPixelOffset and boxed as an Integer; animeCover may be null and is
            // passed as is.
            app.common.ViewExtensions.simpleLoadImage(image, animeCover, java.lang.Integer.valueOf(image.getResources().getDimensionPixelOffset(2131165934)), null);
            app.common.ViewExtensions.setVisible(this.mboundView4, animeMarkEqualToOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, animeType);
            this.mRatingBar.setRating(animeRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, animeName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full rebind, since the callback stays the same for the binding's life.
            this.mboundView0.setOnClickListener(mCallback46);
        }
    }

    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        // anime
        obralin.com.ua.core.features.main.models.Anime anime = mAnime;
        // presenter
        app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);

        // The presenter receives the clicked view and the current anime, which may be null.
        // Nothing happens while no presenter is set.
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(arg1, anime);
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The three ids are tried in order. Any other id returns false, and a value of the wrong
        // type makes its cast throw ClassCastException.
        if (app.pelnodex.BR.anime == variableId) {
            setAnime((obralin.com.ua.core.features.main.models.Anime) variable);
        } else if (app.pelnodex.BR.presenter == variableId) {
            setPresenter((app.pelnodex.features.main.ui.page.BaseListFragment.OnAnimeClickListener) variable);
        } else if (app.pelnodex.BR.transitionName == variableId) {
            setTransitionName((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
