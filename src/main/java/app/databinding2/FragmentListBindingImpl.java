/*
 * Binds a list layout that has no variables. Construction maps five slots, hands four of them to
 * the superclass, clears the root's tag, registers this binding on the root and calls e() to mark
 * the flags dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentListBindingImpl extends FragmentListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four view ids to slots 1 to 4; slot 0 is the ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131296605, 1);
    sViewsWithIds.put(2131296628, 2);
    sViewsWithIds.put(2131296349, 3);
    sViewsWithIds.put(2131296527, 4);
  }

  public FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the image button, 4 the RecyclerView, 1 the plain view and 2 the TextView,
    // matching the order of FragmentListBinding's constructor. The 0 matches the lack of observed
    // fields, since a(int, Object, int) returns false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3], (RecyclerView) bindings[4], (View) bindings[1], (TextView) bindings[2]);
    ConstraintLayout boundView0 = (ConstraintLayout) bindings[0];
    mboundView0 = boundView0;
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    e();
  }

  @Override
  public void e() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // No LiveData is observed, so no change notification can dirty this binding.
    return false;
  }

  // Nothing is bound here, so executing the bindings only clears the dirty flags.
  @Override
  public void a() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    /** Sets a variable by its app.pelnodex.BR id; false for an id this layout does not have. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
