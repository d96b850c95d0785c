/*
 * Looks up eighteen swipe_ views by id and passes them, with the CoordinatorLayout root, to
 * ActivityHelper. They include two RecyclerViews, a LottieAnimationView and three
 * ConstraintLayouts. Construction maps the tree, hands over the views, tags the root and requests
 * a first rebind. Without variables or observed fields, that rebind only resets the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ItemBinding3 extends app.main.feature.databinding.ActivityHelper {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 18; slot 0 is the root, so the array holds 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_animation_mask, 1);
    sViewsWithIds.put(R.id.swipe_animation_text, 2);
    sViewsWithIds.put(R.id.swipe_animation_view, 3);
    sViewsWithIds.put(R.id.swipe_back_button, 4);
    sViewsWithIds.put(R.id.swipe_bottom_sheet, 5);
    sViewsWithIds.put(R.id.swipe_card_list, 6);
    sViewsWithIds.put(R.id.swipe_close_sheet_text, 7);
    sViewsWithIds.put(R.id.swipe_collapsed_panel, 8);
    sViewsWithIds.put(R.id.swipe_delete_button, 9);
    sViewsWithIds.put(R.id.swipe_empty_image, 10);
    sViewsWithIds.put(R.id.swipe_empty_text, 11);
    sViewsWithIds.put(R.id.swipe_expanded_panel, 12);
    sViewsWithIds.put(R.id.swipe_grid_list, 13);
    sViewsWithIds.put(R.id.swipe_keep_button, 14);
    sViewsWithIds.put(R.id.swipe_selection_bar, 15);
    sViewsWithIds.put(R.id.swipe_sheet_title, 16);
    sViewsWithIds.put(R.id.swipe_submit_button, 17);
    sViewsWithIds.put(R.id.swipe_undo_button, 18);
  }

  /**
   * Holds -1 before invalidateAll runs, 1 while a rebind is pending and 0 after executeBindings.
   */
  private long mDirtyFlags = -1;

  public ItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ActivityHelper's parameter order, not slot order. Slots 1 to 14 come first,
    // then the root from slot 0 cast to CoordinatorLayout, then slots 15 to 18. Changing the
    // layout's root type or reordering the ids makes these casts or this order fail, for example
    // with ClassCastException.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[3], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[13], (android.widget.TextView) bindings[14], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.view.View) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]);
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
    // No variables exist, so every variable id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
