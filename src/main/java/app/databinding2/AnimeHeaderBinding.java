/*
 * Binds a detail view model's Anime details LiveData to a coordinator header screen with a
 * collapsing toolbar, poster, rating bar and text fields, with no loading indicator. It also
 * forwards the floating action button's click to the view model. It observes one LiveData, local
 * field 0, so mDirtyFlags has three bits: 0x1 details, 0x2 view model replaced and 0x4 full
 * rebind. Setters and the change handler only set bits. a() reads and clears them, and because its
 * data mask is 0x7, any bit refreshes every details view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AnimeHeaderBinding extends ActivityDetailBinding  implements app.ui.click.ItemClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The listed ids fill slots 12 to 24 of the 25-slot array, and slot 16 is the Guideline
        // passed to the base.
        sViewsWithIds.put(2131296323, 12);
        sViewsWithIds.put(2131296643, 13);
        sViewsWithIds.put(2131296603, 14);
        sViewsWithIds.put(2131296368, 15);
        sViewsWithIds.put(2131296357, 16);
        sViewsWithIds.put(2131296634, 17);
        sViewsWithIds.put(2131296625, 18);
        sViewsWithIds.put(2131296631, 19);
        sViewsWithIds.put(2131296620, 20);
        sViewsWithIds.put(2131296617, 21);
        sViewsWithIds.put(2131296579, 22);
        sViewsWithIds.put(2131296578, 23);
        sViewsWithIds.put(2131296644, 24);
    }
    public long mDirtyFlags;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final android.widget.TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AnimeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AnimeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the single local field id 0 used by a(int, Object, int).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (obralin.com.ua.core.views.SimpleRatingBar) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // -1 marks every bit as set until e() narrows it to 0x4.
        this.mDirtyFlags = -1;
        this.collapsingToolbar.setTag(null);
        this.fabButton.setTag(null);
        this.posterView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        this.genreView.setTag(null);
        this.titleTagView.setTag(null);
        this.titleNameView.setTag(null);
        this.typeView.setTag(null);
        this.yearView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new app.ui.click.ItemClickCallback(this, 1);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setViewModel(app.pelnodex.features.detail.DetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so a new view model makes a() fetch its details LiveData and
            // rewrite all the details views.
            mDirtyFlags |= 0x2L;
        }
        a(3);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeDetailsLiveData(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeDetailsLiveData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a change made during the update for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsDirector = null;
        java.lang.String detailsTitle = null;
        java.lang.String detailsTitleTag = null;
        java.lang.String detailsYear = null;
        androidx.lifecycle.LiveData detailsLiveData = null;
        java.lang.String detailsCover = null;
        java.lang.String detailsDescription = null;
        float detailsRating = 0f;
        java.lang.String detailsGenre = null;
        app.pelnodex.features.detail.DetailViewModel viewModel = mViewModel;
        java.lang.String detailsType = null;
        obralin.com.ua.core.features.main.models.Anime detailsLiveDataGetValue = null;

        // 0x7 is every bit, so unlike AnimeDetailBinding there is no partial update: a details
        // change, a view model change and a full rebind all take the same path. Example: with only
        // 0x1 set, 0x1 & 0x7 is 1, and all ten details views are written again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    detailsLiveData = viewModel.getAnime();
                }
                // Called with null too when there is no view model, under local field 0, which
                // a(int, Object, int) routes to onChangeDetailsLiveData.
                a(0, detailsLiveData);

                if (detailsLiveData != null) {
                    detailsLiveDataGetValue = (obralin.com.ua.core.features.main.models.Anime) detailsLiveData.getValue();
                }

                // A missing view model, LiveData or value leaves every field null and the rating
                // 0, and those are still written to the views.
                if (detailsLiveDataGetValue != null) {
                    detailsDescription = detailsLiveDataGetValue.description;
                    detailsYear = detailsLiveDataGetValue.year;
                    detailsDirector = detailsLiveDataGetValue.director;
                    // Reads the rating field directly, where AnimeDetailBinding uses
                    // getAverageRating().
                    detailsRating = detailsLiveDataGetValue.rating;
                    detailsType = detailsLiveDataGetValue.type;
                    detailsTitleTag = detailsLiveDataGetValue.getTitleTag();
                    detailsTitle = detailsLiveDataGetValue.title;
                    detailsCover = detailsLiveDataGetValue.getPreviewUrl();
                    detailsGenre = detailsLiveDataGetValue.genre;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.collapsingToolbar.setTitle(detailsTitle);
            android.widget.ImageView posterView = this.posterView;
            // The dimension resource is converted to whole pixels and boxed; a null cover is
            // passed as is.
            app.common.ViewExtensions.simpleLoadImage(posterView, detailsCover, java.lang.Integer.valueOf(posterView.getResources().getDimensionPixelOffset(2131165934)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailsTitle);
            this.ratingBar.setRating(detailsRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailsDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreView, detailsGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTagView, detailsTitleTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameView, detailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, detailsType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearView, detailsYear);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full rebind; the FAB callback stays the same for the binding's life.
            this.fabButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        app.pelnodex.features.detail.DetailViewModel viewModel = mViewModel;
        boolean viewModelNotNull = viewModel != null;

        // With no view model set, the FAB click is dropped.
        if (viewModelNotNull) {
            viewModel.onFabClick();
        }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.pelnodex.BR.viewModel == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException rather than
            // return false.
            setViewModel((app.pelnodex.features.detail.DetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
