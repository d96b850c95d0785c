/*
 * Concrete binding for that layout. It declares no variables and observes no fields, so its state
 * is one dirty-flag word. Construction maps the root's views, clears the container's tag, tags the
 * root and requests a first rebind. executeBindings only resets the flags, after which
 * hasPendingBindings reports false.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutBinding extends BaseLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray layoutIdMap = null;

  // Invalidate flag
  public long pendingFlags = -1L;

  public LayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for one bound view, and the resulting array is passed to the next
    // constructor. Both static maps passed here are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, layoutIdMap));
  }

  public LayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Element 0 of the mapped array is cast to the FrameLayout the base class stores. Zero local
    // fields are registered, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);

    this.frameContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 marks the binding dirty. hasPendingBindings returns true until
      // executeBindings sets the flags back to 0.
      pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    switch(localFieldId) {
      case 0:
        return false;
      default:
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // dirty flag
      this.pendingFlags = 0;
    }
  }
}
