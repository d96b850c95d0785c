/*
 * Creates a RankBinding for a layout with no variables. mapBindings walks the tree once and fills
 * a six-slot array from the id table. The private constructor casts slots 1 to 5 into the base
 * fields, tags the root and marks the binding dirty. mDirtyFlags, guarded by the instance lock, is
 * set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class RankBindingImpl extends app.ui.binding4.RankBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids take slots 1 to 5 in this order, and slot 0 holds the root, which is why mapBindings
    // is given size 6. For example, hoq_norank lands in slot 4 and becomes the noRank field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hoq_icon, 1);
    sViewsWithIds.put(R.id.hoq_title, 2);
    sViewsWithIds.put(R.id.hoq_rank, 3);
    sViewsWithIds.put(R.id.hoq_norank, 4);
    sViewsWithIds.put(R.id.hoq_value, 5);
  }

  private long mDirtyFlags = -1;

  public RankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // noRank is cast only to View, so any widget type under that id is accepted. The other slots
    // must match their exact types.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves a rebind pending; hasPendingBindings returns true until executeBindings clears the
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
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions, so the rebind only clears the dirty flag.
      mDirtyFlags = 0;
    }
  }
}
