/*
 * Declares a binding with a SettingsViewModel slot and four kept views: an image button, a text
 * view, a button and a second text view, each also stored under a second name. setViewModel is
 * left to subclasses, and getViewModel returns mViewModel, which stays null here unless a subclass
 * assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.settings.ui.SettingsViewModel;

public abstract class ItemButtonsBinding extends ShortNamesBinding {

  public SettingsViewModel mViewModel;
  public final ImageButton imageButton;
  public final TextView textView;
  public final Button button2;
  public final TextView textView4;
  /** The same views under the names ActionButtonsBinding uses. */
  public final ImageButton closeButton;
  public final TextView optionsButton;
  public final Button actionButton;
  public final TextView titleText;

  public ItemButtonsBinding(Object object, View view, int i, ImageButton imageButton,
      Button button, TextView textView, Button button2, View view2, ImageView imageView,
      View view3, TextView textView2, TextView textView3, TextView textView4) {
    super(object, view, i);
    this.imageButton = imageButton;
    this.textView = textView;
    this.button2 = button2;
    this.textView4 = textView4;
    // The aliases come from the same parameters, so closeButton is imageButton, optionsButton is
    // textView, actionButton is button2 and titleText is textView4.
    this.closeButton = imageButton;
    this.optionsButton = textView;
    this.actionButton = button2;
    this.titleText = textView4;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

}
