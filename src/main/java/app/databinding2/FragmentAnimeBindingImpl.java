/*
 * Keeps a playlist screen in step with a PlaylistViewModel. Five LiveData values (loading, title,
 * anime, rating, favorite) drive a title, two text views, a Group's visibility and the ViewPager's
 * visibility, and six views get click listeners that call back into the view model. A change only
 * sets a bit in mDirtyFlags under the object's lock; a() later takes and clears those bits and
 * rereads just the values whose bits are set. The onChange methods set the bit for one LiveData,
 * setViewModel sets the bit that rereads all five, and e() sets the bit that also reattaches the
 * listeners. onItemClick acts on a number from 1 to 6 and does nothing while no view model is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.common.ViewExtensions;
import app.pelnodex.features.playlist.ui.PlaylistViewModel;
import app.ui.click.PositionClickListener;
import obralin.com.ua.core.features.main.models.Anime;

public class FragmentAnimeBindingImpl extends FragmentAnimeBinding implements
    PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps five view ids to slots 12 to 16 of the 17-slot bindings array that mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout mboundView0;

  public final TextView mboundView5;

  public final TextView mboundView8;

  // 0x1 loading, 0x2 title, 0x4 anime, 0x8 rating, 0x10 favorite, 0x20 viewModel, 0x40 all
  public long mDirtyFlags = -1L;
  /**
   * Built once in the constructor and reattached by a() on a full rebind.
   */
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback7;

  static {
    sViewsWithIds.put(2131296605, 12);
    sViewsWithIds.put(2131296336, 13);
    sViewsWithIds.put(2131296505, 14);
    sViewsWithIds.put(2131296578, 15);
    sViewsWithIds.put(2131296576, 16);
  }

  public FragmentAnimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentAnimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 matches the five observed ids, 0 to 4, that a(int, Object, int) handles. The casts
    // place slot 9 in selectAllView, 4 in editButton, 7 in deleteButton, 6 in viewButton, 2 in
    // cancelEditButton, 10 in the check box, 3 in the Group, 1 in titleText and 11 in viewPager.
    super(bindingComponent, root, 5
        , (ImageButton) bindings[13], (ImageView) bindings[9], (ImageButton) bindings[4]
        , (ImageButton) bindings[7], (ImageButton) bindings[6], (ImageButton) bindings[2]
        , (AppCompatCheckBox) bindings[10], (Group) bindings[3], (View) bindings[14]
        , (SwipeRefreshLayout) bindings[16], (TabLayout) bindings[15], (View) bindings[12]
        , (TextView) bindings[1], (ViewPager) bindings[11]);
    // Clears the tag of each bound view once the view has been mapped.
    this.selectAllView.setTag(null);
    this.editButton.setTag(null);
    this.deleteButton.setTag(null);
    this.viewButton.setTag(null);
    this.cancelEditButton.setTag(null);
    this.deleteFilesCheckBox.setTag(null);
    this.group.setTag(null);
    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
    mboundView0 = boundView0;
    mboundView0.setTag(null);
    TextView boundView5 = (TextView) bindings[5];
    mboundView5 = boundView5;
    mboundView5.setTag(null);
    TextView boundView8 = (TextView) bindings[8];
    mboundView8 = boundView8;
    mboundView8.setTag(null);
    this.titleText.setTag(null);
    this.viewPager.setTag(null);
    // Registers this binding on the root view under R.id.dataBinding, so the binding can be looked
    // up from the root.
    root.setTag(R.id.dataBinding, this);
    // Traced through a(), the numbers given here match these cases of onItemClick:
    // cancelEditButton gets 1 and editButton gets 2 (both toggleEditMode), viewButton gets 3
    // (onViewClick), deleteButton gets 4 (deleteSelected), selectAllView gets 5 (toggleSelectAll)
    // and deleteFilesCheckBox gets 6 (onDeleteFilesToggle).
    mCallback2 = new PositionClickListener(this, 6);
    mCallback3 = new PositionClickListener(this, 4);
    mCallback4 = new PositionClickListener(this, 2);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback6 = new PositionClickListener(this, 3);
    mCallback7 = new PositionClickListener(this, 1);
    // The 0x40 bit it sets makes the next a() attach the listeners, so they are built before this
    // call.
    e();
  }

  @Override
  public void e() {
    synchronized (this) {
      // Setting only 0x40 is enough for a full pass, because every mask tested in a() includes
      // 0x40.
      mDirtyFlags = 0x40L;
    }
    f();
  }

  @Override
  public boolean d() {
    // True while any bit is still set, that is, between a change and the next a().
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean a(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed with each LiveData in a(), for example 2 for
    // viewModel.getAnime(); any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading(fieldId);
      case 1 :
        return onChangeViewModelTitle(fieldId);
      case 2 :
        return onChangeViewModelAnime(fieldId);
      case 3 :
        return onChangeViewModelRating(fieldId);
      case 4 :
        return onChangeViewModelFavorite(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelAnime(int fieldId) {
    // All five onChange methods share this shape: only fieldId 0 sets the bit and returns true,
    // and any other id leaves the flags unchanged and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRating(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelFavorite(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void a() {
    // The flags are copied and zeroed in one locked step, so a change that arrives while the views
    // are being updated sets a fresh bit for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAnimeTitleOrigin;
    boolean viewModelLoadingGetValInverse = false;
    java.lang.String viewModelTitleValue;
    java.lang.String viewModelRatingValue;
    java.lang.Boolean viewModelFavoriteValue;

    PlaylistViewModel viewModel = mViewModel;
    // Each value block runs when its own bit, the viewModel bit 0x20 or the full bit 0x40 is set.
    // For example, a title change leaves 0x2, which passes only the 0x62 test, so only mboundView8
    // is updated.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
          LiveData viewModelLoading = null;
          // With no view model the LiveData stays null, yet the call below still runs with null,
          // and the value then falls back to null or false.
          if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
          }
          // The id 0 given here is the loading case of a(int, Object, int). In the next step,
          // safeUnbox turns a null Boolean into false, so a null or false loading value yields
          // true and only true yields false.
          a(0, viewModelLoading);
          // read !safeUnbox(viewModel.loading.getValue())
          viewModelLoadingGetValInverse = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
          LiveData viewModelTitle = null;
          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
          }
          a(1, viewModelTitle);
          if (viewModelTitle != null) {
            // read viewModel.title.getValue()
            viewModelTitleValue = (String) viewModelTitle.getValue();
          } else {
            viewModelTitleValue = null;
          }
        } else {
          viewModelTitleValue = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
          LiveData viewModelAnime = null;
          Anime viewModelAnimeGetValue = null;
          if (viewModel != null) {
            // read viewModel.anime
            viewModelAnime = viewModel.getAnime();
          }
          a(2, viewModelAnime);
          if (viewModelAnime != null) {
            // read viewModel.anime.getValue()
            viewModelAnimeGetValue = (Anime) viewModelAnime.getValue();
          }
          if (viewModelAnimeGetValue != null) {
            // read viewModel.anime.getValue().titleOrigin
            viewModelAnimeTitleOrigin = viewModelAnimeGetValue.getTitleOrigin();
          } else {
            viewModelAnimeTitleOrigin = null;
          }
        } else {
          viewModelAnimeTitleOrigin = null;
        }
        if ((dirtyFlags & 0x68L) != 0) {
          LiveData viewModelRating = null;
          if (viewModel != null) {
            // read viewModel.rating
            viewModelRating = viewModel.getRating();
          }
          a(3, viewModelRating);
          if (viewModelRating != null) {
            // read viewModel.rating.getValue()
            viewModelRatingValue = (String) viewModelRating.getValue();
          } else {
            viewModelRatingValue = null;
          }
        } else {
          viewModelRatingValue = null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
          LiveData viewModelFavorite = null;
          if (viewModel != null) {
            // read viewModel.favorite
            viewModelFavorite = viewModel.getFavorite();
          }
          a(4, viewModelFavorite);
          if (viewModelFavorite != null) {
            // read viewModel.favorite.getValue()
            viewModelFavoriteValue = (Boolean) viewModelFavorite.getValue();
          } else {
            viewModelFavoriteValue = null;
          }
        } else {
          viewModelFavoriteValue = null;
        }
    } else {
        viewModelFavoriteValue = null;
        viewModelAnimeTitleOrigin = null;
        viewModelRatingValue = null;
        viewModelTitleValue = null;
    }
    // Only the full rebind reattaches the listeners; the 0x20 bit from setViewModel does not reach
    // this block.
    if ((dirtyFlags & 0x40L) != 0) {
        this.selectAllView.setOnClickListener(mCallback5);
        this.editButton.setOnClickListener(mCallback4);
        this.deleteButton.setOnClickListener(mCallback3);
        this.viewButton.setOnClickListener(mCallback6);
        this.cancelEditButton.setOnClickListener(mCallback7);
        this.deleteFilesCheckBox.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // The group's visibility follows the favorite value, which is null when the view model,
        // the LiveData or its value is missing.
        ViewExtensions.setVisible(this.group, viewModelFavoriteValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // The rating string goes to mboundView5 and the view model's title goes to mboundView8,
        // while titleText below shows the anime's titleOrigin. A null value is passed through as
        // it is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRatingValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAnimeTitleOrigin);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        ViewExtensions.setVisible(this.viewPager, viewModelLoadingGetValInverse);
    }
  }


    @Override
    public void setViewModel(PlaylistViewModel ViewModel) {
      // The reference is stored before the 0x20 bit is set, so the next a() reads the new model
      // for all five values. The listeners are not reattached, and a null model makes those values
      // read as null.
      this.mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      // notifies the change of the viewModel property
      a(3);
      super.f();
    }

    @Override
    public final void onItemClick(int index, View view) {
      // Each case reads mViewModel once into a local and does nothing if it is null. Cases 1 and 2
      // both call toggleEditMode, and a number outside 1 to 6 is ignored.
      switch (index) {
        case 1: {
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.toggleEditMode(view);
          }
          break;
        }
        case 2: {
          // localize variables for thread safety
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.toggleEditMode(view);
          }
          break;
        }
        case 3: {
          // localize variables for thread safety
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.onViewClick(view);
          }
          break;
        }
        case 4: {
          // localize variables for thread safety
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.deleteSelected();
          }
          break;
        }
        case 5: {
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.toggleSelectAll();
          }
          break;
        }
        case 6: {
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          PlaylistViewModel viewModel = mViewModel;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (((PlaylistViewModel) null));
          if (viewModelJavaLangObjectNull) {
            viewModel.onDeleteFilesToggle(view);
          }
          break;
        }
      }
    }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a PlaylistViewModel throws
        // ClassCastException at the cast, and null is accepted.
        if (app.pelnodex.BR.viewModel == variableId) {
            setViewModel((app.pelnodex.features.playlist.ui.PlaylistViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
