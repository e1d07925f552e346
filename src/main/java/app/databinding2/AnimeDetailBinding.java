/*
 * Binds a detail view model's loading flag and Anime details LiveData to a coordinator screen with
 * a collapsing toolbar, poster, rating bar, text fields and a progress bar. It also forwards the
 * floating action button's click to the view model. mDirtyFlags holds 0x1 loading, 0x2 details,
 * 0x4 view model replaced and 0x8 full rebind. The LiveData handlers and setViewModel only set
 * bits, and a() reads and clears them. Local field 0 is loading and 1 is details, and a() passes
 * each LiveData to a(0, ...) or a(1, ...) under that same id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AnimeDetailBinding extends ActivityDetailBinding  implements app.ui.click.ItemClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The listed ids fill slots 13 to 24 of the 25-slot array; slots 0 to 12 have no entry
        // here.
        sViewsWithIds.put(2131296323, 13);
        sViewsWithIds.put(2131296643, 14);
        sViewsWithIds.put(2131296603, 15);
        sViewsWithIds.put(2131296368, 16);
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
    public final android.widget.ProgressBar mboundView2;
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback5;

    public AnimeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AnimeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches local field ids 0 and 1. The second view argument is null here, where
        // AnimeHeaderBinding passes a Guideline, so that base field is null for this layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , null
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (obralin.com.ua.core.views.SimpleRatingBar) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // Starts at -1 so every bit counts as set until e() at the end of the constructor narrows
        // it to 0x8.
        this.mDirtyFlags = -1;
        this.collapsingToolbar.setTag(null);
        this.fabButton.setTag(null);
        this.posterView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        this.genreView.setTag(null);
        this.titleTagView.setTag(null);
        this.titleNameView.setTag(null);
        this.typeView.setTag(null);
        this.yearView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new app.ui.click.ItemClickCallback(this, 1);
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
    public void setViewModel(app.pelnodex.features.detail.DetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd and 0xe, so a new view model makes a() re-read both loading and
            // details from it.
            mDirtyFlags |= 0x4L;
        }
        a(3);
        super.f();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeLoadingLiveData(fieldId);
            }
            case 1 : {
                return onChangeDetailsLiveData(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeDetailsLiveData(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLoadingLiveData(int fieldId) {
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
        // Copying and clearing in one locked step lets a change that arrives mid-update set a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.pelnodex.features.detail.DetailViewModel viewModel = mViewModel;
        java.lang.Boolean loadingLiveDataGetValue = null;
        java.lang.String detailsDescription = null;
        java.lang.String detailsYear = null;
        java.lang.String detailsDirector = null;
        java.lang.String detailsType = null;
        java.lang.String detailsTitleTag = null;
        float detailsRatingValue = 0f;
        java.lang.String detailsTitle = null;
        java.lang.String detailsCover = null;
        java.lang.String detailsGenre = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means loading, view model or full rebind, and 0xe means the same for details.
            // Example: a details change alone sets 0x2, which passes 0xe but not 0xd, so the
            // progress bar is left as is.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData loadingLiveData = null;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                }
                a(0, loadingLiveData);

                if (loadingLiveData != null) {
                    loadingLiveDataGetValue = (java.lang.Boolean) loadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData detailsLiveData = null;
                obralin.com.ua.core.features.main.models.Anime details = null;
                if (viewModel != null) {
                    detailsLiveData = viewModel.getAnime();
                }
                a(1, detailsLiveData);

                if (detailsLiveData != null) {
                    details = (obralin.com.ua.core.features.main.models.Anime) detailsLiveData.getValue();
                }

                // If the view model, LiveData or value is missing, every details field stays null
                // and the rating stays 0, and those are still written to the views below.
                if (details != null) {
                    detailsDescription = details.description;
                    detailsYear = details.year;
                    detailsDirector = details.director;
                    detailsType = details.type;
                    detailsTitleTag = details.getTitleTag();
                    // Uses the average rating here, where AnimeHeaderBinding reads the rating
                    // field directly.
                    detailsRatingValue = details.getAverageRating();
                    detailsTitle = details.title;
                    detailsCover = details.getPreviewUrl();
                    detailsGenre = details.genre;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.collapsingToolbar.setTitle(detailsTitle);
            android.widget.ImageView posterView = this.posterView;
            // The dimension resource is converted to whole pixels and boxed; detailsCover may be
            // null and is passed as is.
            app.common.ViewExtensions.simpleLoadImage(posterView, detailsCover, java.lang.Integer.valueOf(posterView.getResources().getDimensionPixelOffset(2131165934)), null);
            // The title goes both to the collapsing toolbar and to mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailsTitle);
            this.ratingBar.setRating(detailsRatingValue);
            // titleView shows the director and titleNameView shows the description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, detailsDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreView, detailsGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTagView, detailsTitleTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameView, detailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, detailsType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearView, detailsYear);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on a full rebind, as the FAB callback never changes.
            this.fabButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The loading value may be null; it is passed to setVisible as is.
            app.common.ViewExtensions.setVisible(this.mboundView2, loadingLiveDataGetValue);
        }
    }

    @Override
    public final void onItemClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        app.pelnodex.features.detail.DetailViewModel viewModel = mViewModel;
        boolean viewModelNotNull = viewModel != null;

        if (viewModelNotNull) {
            // The FAB is the only clickable view here; with no view model the click is dropped.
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
