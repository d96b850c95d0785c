/*
 * Concrete binding for choice_view_model that maps eight views by id, stores item and viewModel
 * and tracks pending work in one dirty-flag word. The setters mark a bit and request a rebind.
 * executeBindings only clears the flags, so neither variable reaches any view.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ChoiceViewModelImpl extends ui.databinding.layout.ChoiceViewModel {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 1 to 8 in the order the superclass constructor expects. Slot 0 is the root,
    // so mapBindings is asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.choice_view_model_animationview, 1);
    sViewsWithIds.put(R.id.choice_view_model_closetext, 2);
    sViewsWithIds.put(R.id.choice_view_model_entrylist, 3);
    sViewsWithIds.put(R.id.choice_view_model_helptext, 4);
    sViewsWithIds.put(R.id.choice_view_model_itemlist, 5);
    sViewsWithIds.put(R.id.choice_view_model_linktext, 6);
    sViewsWithIds.put(R.id.choice_view_model_negativebutton, 7);
    sViewsWithIds.put(R.id.choice_view_model_positivebutton, 8);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces it with bit 1.
   */
  private long mDirtyFlags = -1;

  public ChoiceViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChoiceViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[7], (android.view.View) bindings[8]);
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
      // Any set bit, whether from invalidateAll or either setter, counts as a pending binding
      // until executeBindings clears the word.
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
  public void setItem(@Nullable java.lang.Object value) {
    this.item = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object value) {
    this.viewModel = value;
    synchronized (this) {
      // Uses the same bit 2 as setItem, so the flags cannot tell which variable changed.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
