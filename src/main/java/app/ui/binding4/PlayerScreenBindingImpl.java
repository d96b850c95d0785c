/*
 * Builds a PlayerScreenBinding for a layout that declares no data variables. The public
 * constructor has ViewDataBinding.mapBindings walk the view tree once and fill a 12-slot array,
 * using the static id table to choose each view's slot. The private constructor casts those slots
 * into the base class fields, tags the root and marks the binding dirty. The only mutable state is
 * mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class PlayerScreenBindingImpl extends app.ui.binding4.PlayerScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
    // table fills slots 1 to 11. For example, the container layout id maps to slot 11, and the
    // private constructor passes that slot as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wu8_contentlayout, 1);
    sViewsWithIds.put(R.id.wu8_footertext, 2);
    sViewsWithIds.put(R.id.wu8_headerlayout, 3);
    sViewsWithIds.put(R.id.wu8_leftanimation, 4);
    sViewsWithIds.put(R.id.wu8_loadinganimation, 5);
    sViewsWithIds.put(R.id.wu8_playercontrol, 6);
    sViewsWithIds.put(R.id.wu8_rightanimation, 7);
    sViewsWithIds.put(R.id.wu8_subtitletext, 8);
    sViewsWithIds.put(R.id.wu8_timetext, 9);
    sViewsWithIds.put(R.id.wu8_titletext, 10);
    sViewsWithIds.put(R.id.wu8_containerlayout, 11);
  }

  /**
   * Starts at -1, but the constructor's call to invalidateAll replaces it with 1 before the object
   * is returned.
   */
  private long mDirtyFlags = -1;

  public PlayerScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size: one slot for the root at index 0 plus the eleven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PlayerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[11], (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[5], (com.beltavia.jojyij.ActionRowView) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind. hasPendingBindings reports true until the
    // scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value means a rebind is pending. With no variables, only this one bit is ever
      // used.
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
    // The layout has no variables, so every id is rejected. A false result tells the caller the
    // value was not stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed to super is 0. So no
    // field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag. There are no expressions to evaluate, so no view is touched.
      mDirtyFlags = 0;
    }
  }
}
