/*
 * Binds an inflated root to ListBaseBinding. mapBindings fills seven slots from the id table; five
 * are cast straight into view fields and slot 6 is wrapped in a ToolbarViews. The binding then
 * attaches to the root and schedules its first rebind. The dirty word is the only state, and
 * executeBindings just clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ListBaseBindingImpl extends app.ui.binding4.ListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pqy_animationview, 1);
    sViewsWithIds.put(R.id.pqy_contentpanel, 2);
    sViewsWithIds.put(R.id.pqy_speedtext, 3);
    sViewsWithIds.put(R.id.pqy_statetext, 4);
    sViewsWithIds.put(R.id.pqy_statustext, 5);
    sViewsWithIds.put(R.id.pqy_toolbarlayout, 6);
  }

  private long mDirtyFlags = -1;

  public ListBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven entries: the root at 0 and the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is the toolbar container; wrapping it here runs the toolbar lookup before any field
    // of the binding is used.
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (android.view.View) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], new app.ui.binding4.ListBaseBinding.ToolbarViews((View) bindings[6]));
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field change, so no change notification marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
