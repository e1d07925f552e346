package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pelnodex.features.main.ui.detail.info.AnimeDetailViewModel;

/**
 * Abstract binding for the description item. The detail view model is supplied through
 * setViewModel.
 */
public abstract class ItemDescriptionBinding extends ShortNamesBinding {

  public AnimeDetailViewModel mViewModel;
  public final TextView descriptionText;

  public ItemDescriptionBinding(Object object, View view, int i, TextView textView) {
    super(object, view, i);
    this.descriptionText = textView;
  }

  public abstract void setViewModel(AnimeDetailViewModel viewModel);

  // Getters of the variables, as the generated bindings have them (Kotlin's property syntax needs them).
  public AnimeDetailViewModel getViewModel() {
    return mViewModel;
  }
}
