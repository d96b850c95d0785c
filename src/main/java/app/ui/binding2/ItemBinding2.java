/*
 * Looks up nine views of an ml layout by id and passes them to PanelBinding: a FrameLayout, two
 * ImageViews, two ConstraintLayouts, three TextViews and a Button. There are no variables or
 * observed fields, so the first rebind the constructor schedules only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ItemBinding2 extends app.ui.binding2.PanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 9 in the order they are passed to PanelBinding; slot 0 is the root,
    // which is why mapBindings gets 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ml_frame, 1);
    sViewsWithIds.put(R.id.ml_iconimage, 2);
    sViewsWithIds.put(R.id.ml_badgeimage, 3);
    sViewsWithIds.put(R.id.ml_contentlayout, 4);
    sViewsWithIds.put(R.id.ml_titletext, 5);
    sViewsWithIds.put(R.id.ml_subtitletext, 6);
    sViewsWithIds.put(R.id.ml_actionbutton, 7);
    sViewsWithIds.put(R.id.ml_hinttext, 8);
    sViewsWithIds.put(R.id.ml_footerlayout, 9);
  }

  private long mDirtyFlags = -1;

  public ItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout; ml_actionbutton, for instance, must be a
    // Button. The root is tagged but not passed to PanelBinding.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.Button) bindings[7], (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single dirty bit under the lock, then asks for a rebind outside it.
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
