/*
 * Looks up seven views of an xkk layout by id and hands them to XkkBinding, which holds them.
 * There are no variables, so binding does nothing beyond clearing the dirty flag. The constructor
 * chain maps the tree, passes the views, tags the root and requests a first rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ItemBinding12 extends app.ui.binding2.XkkBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to an array slot; slot 0 is the root, so the slots run 1 to 7 and the array
    // needs 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xkk_container, 1);
    sViewsWithIds.put(R.id.xkk_counttext, 2);
    sViewsWithIds.put(R.id.xkk_emptyview, 3);
    sViewsWithIds.put(R.id.xkk_footer, 4);
    sViewsWithIds.put(R.id.xkk_hinttext, 5);
    sViewsWithIds.put(R.id.xkk_recyclerview, 6);
    sViewsWithIds.put(R.id.xkk_titletext, 7);
  }

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public ItemBinding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the view types in the layout; a mismatch throws ClassCastException
    // here. The root at index 0 is not passed on.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[7]);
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
}
