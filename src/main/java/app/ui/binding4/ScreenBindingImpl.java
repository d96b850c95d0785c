/*
 * Creates a ScreenBinding for a layout with no variables. mapBindings walks the tree once and
 * fills a six-slot array. The private constructor casts slots 1 to 5 into the base fields, tags
 * the root and calls invalidateAll. mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings under the instance lock, is what hasPendingBindings reports.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ScreenBindingImpl extends app.ui.binding4.ScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the listed order, with slot 0 for the root. For example, w1s_valuetext0 maps to
    // slot 4 and becomes valueText0, and w1s_valuetext1 maps to slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.w1s_recyclerview, 1);
    sViewsWithIds.put(R.id.w1s_statustext, 2);
    sViewsWithIds.put(R.id.w1s_titlebar, 3);
    sViewsWithIds.put(R.id.w1s_valuetext0, 4);
    sViewsWithIds.put(R.id.w1s_valuetext1, 5);
  }

  private long mDirtyFlags = -1;

  public ScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The TitleBar cast requires the view under w1s_titlebar to be that class; any other widget
    // there fails with a ClassCastException during construction.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2], (com.app.splash.TitleBar) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind pass.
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
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing to evaluate, the rebind only resets the flag, so hasPendingBindings then
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
