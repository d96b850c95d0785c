/*
 * Concrete binding for a layout rooted in a NestedScrollView around a RecyclerView, with no
 * variables; like the image binding, it only tracks a dirty flag.
 */
package app.binding.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class RecyclerItemBindingImpl extends RecyclerItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id z2d goes to slot 1 of the mapBindings array, which is how the RecyclerView
    // below is found.
    sViewsWithIds.put(R.id.z2d, 1);
  }
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  /**
   * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public RecyclerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 2: slot 0 is the root and slot 1 is the id-mapped view from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without keeping the value.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the same monitor as hasPendingBindings and executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public RecyclerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView comes from slot 1, and the root in slot 0 is cast separately below.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Slot 0 is the root, so the layout root must be a NestedScrollView.
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    // Only the root's tag is cleared; the RecyclerView is found by id, not by tag.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate, so only the dirty flag is reset.
      mDirtyFlags = 0;
    }
  }
}
