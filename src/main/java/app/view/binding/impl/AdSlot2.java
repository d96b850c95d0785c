/*
 * Holds the views of a layout whose six ID'd children go to the superclass, and it has no binding
 * expressions. The constructor gathers the views, hands them to the superclass and marks the
 * binding dirty. invalidateAll sets one dirty bit and asks for a rebind, and the later
 * executeBindings only clears that bit. hasPendingBindings therefore reports true from
 * construction until the first executeBindings has run.
 */
package app.view.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class AdSlot2 extends app.view.binding.ActionBarLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each of six resource IDs to a slot from 1 to 6 in the array that mapBindings returns.
    // Slot 0 is kept for the root, which is why the constructor asks for 7 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f9k, 1);
    sViewsWithIds.put(R.id.y2v_divider, 2);
    sViewsWithIds.put(R.id.y2v_titlecontainer, 3);
    sViewsWithIds.put(R.id.y2v_actionbutton, 4);
    sViewsWithIds.put(R.id.y2v_menubutton, 5);
    sViewsWithIds.put(R.id.y2v_rootcontainer, 6);
  }

  /**
   * Starts with all bits set (-1), so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public AdSlot2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdSlot2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the view type the superclass takes, so a view of a different type under
    // one of these IDs fails here with ClassCastException. After that the root's tag is cleared
    // and setRootTag ties the root to this binding.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.view.View) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatImageButton) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is written before requestRebind, so a hasPendingBindings call made after this
      // returns already sees it set.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock pairs with the ones in invalidateAll and hasPendingBindings, so all three work on
    // the same flag value across threads.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
