/*
 * Binds a child row's icon and label and reflects the bound item on the icon. setItem stores any
 * object, sets dirty bit 0x2 and requests a rebind. executeBindings then copies a TaskRecord's
 * pinned state to the icon's selected state. The constructor collects both views into three slots,
 * tags the root and invalidates.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ChildItemBindingImpl extends app.ui.binding4.ChildItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_check, 1);
    sViewsWithIds.put(R.id.f1__labeltext, 2);
  }

  private long mDirtyFlags = -1;

  public ChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2]);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Read into a local before the flags are cleared, so the type check and the cast below see the
    // same object. An item that is null or not a TaskRecord leaves the icon's selected state
    // unchanged.
    java.lang.Object item = this.item;
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // A cache group's check mark shows whether the group is selected.
    if (item instanceof app.config.model.TaskRecord) {
      this.iconView.setSelected(((app.config.model.TaskRecord) item).getPinned());
    }
  }

  @Override
  public void setItem(@Nullable java.lang.Object value) {
    // Any object is accepted here; its type is checked only when the rebind runs.
    this.item = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
