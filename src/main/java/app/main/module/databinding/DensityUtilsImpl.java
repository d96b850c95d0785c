/*
 * Fills DensityUtils from module_density_utils: the static table gives the five view ids slots 1
 * to 5, and mapBindings returns six slots with the root at 0. The private constructor casts each
 * slot to the type of the matching DensityUtils field, in the order of its constructor parameters.
 * Construction then clears the root's tag, stores this binding on the root and schedules a rebind
 * that only clears the dirty flag.
 */
package app.main.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class DensityUtilsImpl extends app.main.module.databinding.DensityUtils {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the constructor order; e.g. the percent text id gets 4 and is read as a
    // TextView from bindings[4].
    sViewsWithIds.put(R.id.module_density_utils_actionrow, 1);
    sViewsWithIds.put(R.id.module_density_utils_animationview, 2);
    sViewsWithIds.put(R.id.module_density_utils_itemlist, 3);
    sViewsWithIds.put(R.id.module_density_utils_percenttext, 4);
    sViewsWithIds.put(R.id.module_density_utils_resetbutton, 5);
  }

  private long mDirtyFlags = -1;

  public DensityUtilsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DensityUtilsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view of another type under one of these ids makes its cast throw ClassCastException.
    super(bindingComponent, root, 0, (com.beltavia.jojyij.ActionRowView) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[5]);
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
