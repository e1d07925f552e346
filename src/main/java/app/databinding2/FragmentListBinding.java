/*
 * Declares a list screen binding that receives an image button, a RecyclerView, a view and a
 * TextView, and keeps just the RecyclerView as a public field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBinding extends ShortNamesBinding {

  public final RecyclerView recyclerView;

  public FragmentListBinding(Object object, View view, int i, ImageButton imageButton,
      RecyclerView recyclerView, View view2, TextView textView) {
    super(object, view, i);
    this.recyclerView = recyclerView;
  }

}
