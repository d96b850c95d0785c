/*
 * Concrete binding for choice_item that finds its three views by id, stores the item and tracks
 * pending work in a dirty-flag word. setItem and invalidateAll mark flags and ask for a rebind.
 * executeBindings only clears the flags and writes nothing to the views, so a rebind changes no
 * view.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ChoiceItemImpl extends ui.databinding.layout.ChoiceItem {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // the three views take slots 1 to 3 and the array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.choice_item_recyclerview, 1);
    sViewsWithIds.put(R.id.choice_item_togglebutton, 2);
    sViewsWithIds.put(R.id.choice_item_toggleindicator, 3);
  }

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll replaces this with bit 1.
   */
  private long mDirtyFlags = -1;

  public ChoiceItemImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChoiceItemImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3]);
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setItem(@Nullable app.settings.multitoggle.AdContainer.OptionItem value) {
    this.item = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
