/*
 * Holds the views of a detail screen for a binding that takes a DetailViewModel, and leaves
 * setting the view model to subclasses through setViewModel. The constructor receives the layout's
 * views from its caller and keeps ten of them: the collapsing toolbar, the floating action button,
 * the image, the rating bar and six text views. Nine of these are stored a second time under
 * descriptive names, so code can reach the same object by either name. getViewModel returns
 * whatever mViewModel holds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import obralin.com.ua.core.views.SimpleRatingBar;

import app.pelnodex.features.detail.DetailViewModel;

public abstract class ActivityDetailBinding extends ShortNamesBinding {

  /**
   * Read by getViewModel; this class never assigns it, so it stays null unless a subclass sets it.
   */
  public DetailViewModel mViewModel;
  public final CollapsingToolbarLayout collapsingToolbarLayout;
  public final FloatingActionButton floatingActionButton;
  public final ImageView imageView;
  public final SimpleRatingBar ratingBar;
  public final TextView textView;
  public final TextView textView3;
  public final TextView textView5;
  public final TextView textView7;
  public final TextView textView8;
  public final TextView textView10;
  /**
   * The same views under the names AnimeDetailBinding and AnimeHeaderBinding use: the title,
   * poster and FAB, and the text rows (director, genre, tags, description, type, year).
   */
  public final CollapsingToolbarLayout collapsingToolbar;
  public final FloatingActionButton fabButton;
  public final ImageView posterView;
  public final TextView titleView;
  public final TextView genreView;
  public final TextView titleTagView;
  public final TextView titleNameView;
  public final TextView typeView;
  public final TextView yearView;

  /**
   * The object, root view and int go to the superclass unchanged. The other arguments arrive in
   * layout order, so a caller must pass the views in exactly this order, or the wrong view lands
   * in a typed field.
   */
  public ActivityDetailBinding(Object object, View view, int i2, AppBarLayout appBarLayout,
      Guideline guideline, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton,
      ImageView imageView, SimpleRatingBar simpleRatingBar, TabLayout tabLayout, View view2,
      Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, ViewPager viewPager,
      ViewPager viewPager2) {
    super(object, view, i2);
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.floatingActionButton = floatingActionButton;
    this.imageView = imageView;
    this.ratingBar = simpleRatingBar;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView10 = textView10;
    // The aliases are assigned from the same parameters as the fields above, so titleView and
    // textView, for example, are one TextView; changing one assignment without the other would
    // make the two names refer to different views.
    this.collapsingToolbar = collapsingToolbarLayout;
    this.fabButton = floatingActionButton;
    this.posterView = imageView;
    this.titleView = textView;
    this.genreView = textView3;
    this.titleTagView = textView5;
    this.titleNameView = textView7;
    this.typeView = textView8;
    this.yearView = textView10;
  }

  public abstract void setViewModel(DetailViewModel viewModel);

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

}
