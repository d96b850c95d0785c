/*
 * The concrete binding for density_utils. It finds the seven views that have IDs, passes them in
 * order to the superclass and tracks one dirty flag. No variables or observed fields exist, so
 * executeBindings only clears that flag. hasPendingBindings is true from construction until the
 * first rebind, and again after each invalidateAll.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class DensityUtilsImpl extends app.databinding.binding.DensityUtils {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.density_utils_actionbutton, 1);
    sViewsWithIds.put(R.id.density_utils_clickableview, 2);
    sViewsWithIds.put(R.id.density_utils_closeview, 3);
    sViewsWithIds.put(R.id.density_utils_descview, 4);
    sViewsWithIds.put(R.id.density_utils_logoview, 5);
    sViewsWithIds.put(R.id.density_utils_mediacontainer, 6);
    sViewsWithIds.put(R.id.density_utils_titleview, 7);
  }

  private long mDirtyFlags = -1;

  public DensityUtilsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for eight slots: the root at 0 and the seven views at 1 to 7. For example,
    // mediacontainer is registered at 6 and arrives as bindings[6].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DensityUtilsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, so reordering the IDs or the
    // parameters would break the casts or misassign fields.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // After the tags are set, marks the binding dirty and requests a rebind.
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
