/*
 * Binding for a layout with a ConstraintLayout root and three views found by id, two TextViews and
 * a RecyclerView, with no variables. mapBindings fills four slots, which the constructor routes
 * into RecyclerBindingBase's fields and into constraintLayout. Dirty flags are set to 1 by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package app.binding.layout4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

public class FragmentCpBinding extends RecyclerBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are indexes into the bindings array; slot 0 is taken by the root, so ids start at
    // slot 1.
    sViewsWithIds.put(R.id.raq, 1);
    sViewsWithIds.put(R.id.rha, 2);
    sViewsWithIds.put(R.id.tch, 3);
  }
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentCpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentCpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of order: slot 2 (R.id.rha) becomes titleView, slot 1 (R.id.raq)
    // becomes hotMore and slot 3 (R.id.tch) becomes recyclerView.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[3]);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No variables to bind; only clears the dirty flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
