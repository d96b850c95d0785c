/*
 * Creates a ScanResultBinding for a layout with no variables. The include table is null, so the
 * toolbar include's container is mapped like any other view id. Its slot is then wrapped in a
 * ToolbarViews holder. The private constructor casts the remaining slots, tags the root and marks
 * the binding dirty. mDirtyFlags, guarded by the instance lock, is the only mutable state.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ScanResultBindingImpl extends app.ui.binding4.ScanResultBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The six ids take slots 1 to 6, and mapBindings is given size 7 for the root in slot 0. Slot
    // 6 is the toolbar include's container view, not a binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ca0_animationview, 1);
    sViewsWithIds.put(R.id.ca0_percenttext, 2);
    sViewsWithIds.put(R.id.ca0_progressview, 3);
    sViewsWithIds.put(R.id.ca0_recyclerview, 4);
    sViewsWithIds.put(R.id.ca0_statustext, 5);
    sViewsWithIds.put(R.id.ca0_toolbarinclude, 6);
  }

  private long mDirtyFlags = -1;

  public ScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is wrapped in a new ToolbarViews, whose constructor runs its toolbar lookup before
    // the base constructor stores the holder.
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5], new ToolbarViews((android.view.View) bindings[6]));
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first rebind. hasPendingBindings is true until executeBindings clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The rebind only clears the flag; no view, including the toolbar, is updated here.
      mDirtyFlags = 0;
    }
  }
}
