/*
 * Declares the views and the PlaylistViewModel slot of a playlist screen binding, and leaves
 * setViewModel to subclasses. The constructor keeps the select-all image, four image buttons, the
 * delete-files check box, a Group, a title TextView and the ViewPager as public fields.
 * FragmentAnimeBindingImpl reads these fields to attach click listeners and to set text and
 * visibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.pelnodex.features.playlist.ui.PlaylistViewModel;

public abstract class FragmentAnimeBinding extends ShortNamesBinding {

  public PlaylistViewModel mViewModel;
  public final ImageView selectAllView;
  public final ImageButton editButton;
  public final ImageButton deleteButton;
  public final ImageButton viewButton;
  public final ImageButton cancelEditButton;
  public final AppCompatCheckBox deleteFilesCheckBox;
  public final Group group;
  public final TextView titleText;
  public final ViewPager viewPager;

  /**
   * The arguments follow the order in which FragmentAnimeBindingImpl passes its bindings array,
   * which supplies slot 9 as imageView and slot 1 as textView. Reordering the parameters here must
   * be matched there.
   */
  public FragmentAnimeBinding(Object object, View view, int i2, ImageButton imageButton,
      ImageView imageView, ImageButton imageButton2, ImageButton imageButton3,
      ImageButton imageButton4, ImageButton imageButton5, AppCompatCheckBox appCompatCheckBox,
      Group group, View view2, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout,
      View view3, TextView textView, ViewPager viewPager) {
    super(object, view, i2);
    this.selectAllView = imageView;
    this.editButton = imageButton2;
    this.deleteButton = imageButton3;
    this.viewButton = imageButton4;
    this.cancelEditButton = imageButton5;
    this.deleteFilesCheckBox = appCompatCheckBox;
    this.group = group;
    this.titleText = textView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(PlaylistViewModel viewModel);

  // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
  public PlaylistViewModel getViewModel() {
    return mViewModel;
  }
}
