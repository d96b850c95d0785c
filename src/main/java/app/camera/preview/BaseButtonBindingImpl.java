/*
 * Binds the one-button layout with no data. mapBindings finds the root frame and the button by id,
 * and the button goes to BaseButtonBinding. The only state is a dirty flag: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it, so hasPendingBindings is true from
 * construction until the first binding pass.
 */
package app.camera.preview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class BaseButtonBindingImpl extends BaseButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The button's id maps to slot 1 of the array that mapBindings fills; slot 0 holds the root
    // view.
    sViewsWithIds.put(R.id.button, 1);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public BaseButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the single view listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BaseButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
, (TextView) bindings[1] 
);
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // There is only one flag bit, because nothing in the layout binds to data.
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id and stores nothing, since this binding has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole binding pass; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
