/*
 * Resolves eleven views of the usage screen by id into a twelve-slot array and hands them to
 * FragmentUsageBinding in slot order. It then tags the root with this binding and marks it dirty.
 * With no variables or observed fields, each binding pass only resets mDirtyFlags, so this class
 * never writes view content.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FragmentUsageBindingImpl extends app.ui.binding4.FragmentUsageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The constructor's casts depend on these slots: 1 and 11 are FrameLayouts and 2 to 10 are
    // TextViews.
    sViewsWithIds.put(R.id.ygi_animationcontainer, 1);
    sViewsWithIds.put(R.id.ygi_detailtext, 2);
    sViewsWithIds.put(R.id.ygi_estimatetext, 3);
    sViewsWithIds.put(R.id.ygi_footertext, 4);
    sViewsWithIds.put(R.id.ygi_planbutton, 5);
    sViewsWithIds.put(R.id.ygi_remainingtext, 6);
    sViewsWithIds.put(R.id.ygi_summarytext, 7);
    sViewsWithIds.put(R.id.ygi_tiertext, 8);
    sViewsWithIds.put(R.id.ygi_titletext, 9);
    sViewsWithIds.put(R.id.ygi_usagetext, 10);
    sViewsWithIds.put(R.id.ygi_plancontainer, 11);
  }

  private long mDirtyFlags = -1;

  public FragmentUsageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one slot for the root plus the eleven ids above, so slot 11, the plan frame, is the
    // last index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.FrameLayout) bindings[11]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is ever used, so any nonzero value means a pass is due.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
