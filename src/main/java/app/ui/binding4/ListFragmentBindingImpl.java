/*
 * Creates a ListFragmentBinding for an inflated root. mapBindings places the seven ids from the
 * table into slots 1 to 7. The private constructor casts six of them to their view types and wraps
 * slot 7 in a ProgressStepTitleBinding. It then clears the tag on slot 0, stores itself on the
 * root and marks itself dirty; rebinds only clear the dirty word.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ListFragmentBindingImpl extends app.ui.binding4.ListFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_progress_step_emptytext, 1);
    sViewsWithIds.put(R.id.fragment_progress_step_headerbackground, 2);
    sViewsWithIds.put(R.id.fragment_progress_step_progressbar, 3);
    sViewsWithIds.put(R.id.fragment_progress_step_recyclerview, 4);
    sViewsWithIds.put(R.id.fragment_progress_step_sizetext, 5);
    sViewsWithIds.put(R.id.fragment_progress_step_statustext, 6);
    sViewsWithIds.put(R.id.fragment_progress_step_titlebar, 7);
  }

  private long mDirtyFlags = -1;

  public ListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus the ids at 1 to 7, the highest being the title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in table order, so each field gets the view whose id was put at the matching
    // index. Reordering the table without this call would hand views to the wrong fields or fail
    // the casts.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2], (android.widget.ProgressBar) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], new app.ui.binding4.ProgressStepTitleBinding((View) bindings[7]));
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
    // Returns false for every field, so no observed change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
