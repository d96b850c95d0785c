/*
 * Fills RewardDialogBinding from an inflated reward_dialog tree. mapBindings walks the tree into a
 * ten-slot array: slot 0 is the root, and slots 1 to 9 come from the ids in sViewsWithIds. The
 * private constructor casts those slots in that order into the superclass fields. With no
 * variables and no observed fields, the dirty flags only go from set, through invalidateAll, to
 * cleared in executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class RewardDialogBindingImpl extends app.ui.binding2.RewardDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers here and the indices cast in the private constructor must agree; the size
    // 10 passed to mapBindings is one more than the highest slot, with slot 0 left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reward_dialog_closebutton, 1);
    sViewsWithIds.put(R.id.reward_dialog_sendbutton, 2);
    sViewsWithIds.put(R.id.reward_dialog_confirmbutton, 3);
    sViewsWithIds.put(R.id.reward_dialog_firstpanel, 4);
    sViewsWithIds.put(R.id.reward_dialog_secondpanel, 5);
    sViewsWithIds.put(R.id.reward_dialog_title, 6);
    sViewsWithIds.put(R.id.reward_dialog_subtitle, 7);
    sViewsWithIds.put(R.id.reward_dialog_summary, 8);
    sViewsWithIds.put(R.id.reward_dialog_hint, 9);
  }

  private long mDirtyFlags = -1;

  public RewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    // The root's layout tag was cleared just before; setRootTag now stores this binding on the
    // root so it can be looked up from the view.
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
    // Returns false for every id, so setting a variable by id through the generic ViewDataBinding
    // API has no effect here.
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
