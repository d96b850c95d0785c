/*
 * The concrete binding for the content layout. At construction it looks up the views of the
 * inflated hierarchy into an array, puts the root ConstraintLayout in slot 0 and the four
 * id-tagged children in slots 1 to 4, and gives those children to the parent class. There are no
 * variables or observed fields, so the single dirty bit only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package app.core.databinding3.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ContentLayoutBindingImpl extends ContentLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ids map to slots as follows: pa6 to 1 (topIcon), t09 to 2 (footerContainer), abl to 3
    // (frameContainer) and k2k to 4 (bottomIcon).
    sViewsWithIds.put(R.id.pa6, 1);
    sViewsWithIds.put(R.id.t09, 2);
    sViewsWithIds.put(R.id.abl, 3);
    sViewsWithIds.put(R.id.k2k, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starting at -1 sets every bit, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the root plus the four mapped ids and has to match the highest slot
    // plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast has to match the view class at that id in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3] 
, (AppCompatImageView) bindings[1] 
, (AppCompatImageView) bindings[4] 
, (FrameLayout) bindings[2] 
);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The layout tag on the root is cleared before setRootTag records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because no variables exist to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This reports true for every id but stores nothing, since there is no variable field to hold
    // a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass, so hasPendingBindings then returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
