/*
 * Shows the description of the view model's selected anime as formatted text in one TextView
 * inside a NestedScrollView. A change to that LiveData, to the view model or a full rebind each
 * sets a bit in mDirtyFlags under the object's lock. a() takes and clears the bits, rereads the
 * LiveData and its value, converts the description with Html.fromHtml and sets it on
 * descriptionText. Because every bit leads to the same reread, any change refreshes the whole
 * text.
 */
package app.databinding2;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;
import obralin.com.ua.core.features.main.models.Anime;

public class ItemDescriptionBindingImpl extends ItemDescriptionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final NestedScrollView mboundView0;

    // 0x1 anime, 0x2 viewModel, 0x4 all
    public long mDirtyFlags = -1L;

    public ItemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the NestedScrollView root at 0 and the description TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed id 0 that a(int, Object, int) handles.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.descriptionText.setTag(null);
        NestedScrollView boundView0 = (NestedScrollView) bindings[0];
        mboundView0 = boundView0;
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass, since the 0x7 mask in a() covers it.
            mDirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Id 0 is the one passed with the getSelectedAnime LiveData in a(); any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnime(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAnime(int fieldId) {
        // Only fieldId 0 sets the anime bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        java.lang.CharSequence viewModelAnimeDescription = null;
        Anime viewModelAnimeGetValue = null;
        LiveData viewModelAnime = null;
        java.lang.String viewModelAnimeDescriptionGetValue = null;
        // Copying and zeroing the flags in one locked step keeps a change made during the update
        // as a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnimeDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model or LiveData leaves the value null, so the text is then set to
                // null rather than left unchanged.
                if (viewModel != null) {
                    // read viewModel.anime
                    viewModelAnime = viewModel.getSelectedAnime();
                }
                a(0, viewModelAnime);
                if (viewModelAnime != null) {
                    // read viewModel.anime.getValue()
                    viewModelAnimeGetValue = (Anime) viewModelAnime.getValue();
                }
                // The description is read only from a non-null Anime. Next, Html.fromHtml runs
                // only on a non-null description, so markup such as bold tags becomes styled text
                // and a missing description stays null.
                if (viewModelAnimeGetValue != null) {
                    // read viewModel.anime.getValue().description
                    viewModelAnimeDescriptionGetValue = viewModelAnimeGetValue.description;
                }

                // read Html.fromHtml(viewModel.anime.getValue().description)
                viewModelAnimeDescription = viewModelAnimeDescriptionGetValue == null ? null : Html.fromHtml(viewModelAnimeDescriptionGetValue);
        }
        // This uses the same mask as above, so the text is set on every pass that had any bit,
        // including with null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelAnimeDescription);
        }
    }
    @Override
    public void setViewModel(AnimeDetailViewModel ViewModel) {
        // Setting 0x2 makes the next a() read getSelectedAnime from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifies the change of the viewModel property
        a(3);
        super.f();
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and a value of another type throws ClassCastException at the
        // cast.
        if (app.pelnodex.BR.viewModel == variableId) {
            setViewModel((app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
