/*
 * Binds a layout whose only mapped view is its FrameLayout root, exposed as frame. There are no
 * variables and no observed fields, so setVariable reports success for any id, onFieldChange never
 * reports a change and executeBindings only clears the dirty flag.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl
extends BaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because no child view id is mapped, so mapBindings gets a one-slot array holding only the
   * root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout frame;

  public FrameBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, sViewsWithIds));
  }

  public FrameBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
    );
    this.frame = (FrameLayout) bindings[0];
    // Clears the layout tag the root carried for mapping, before setRootTag links the view to this
    // binding.
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
