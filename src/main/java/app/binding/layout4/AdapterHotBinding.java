/*
 * Binding for a layout whose root is a single LoadImageView and which declares no variables. The
 * constructor maps one view slot, hands it to LoadImageBindingBase and marks the binding dirty.
 * executeBindings only clears the dirty flag, so pending state lasts from construction until the
 * next executeBindings.
 */
package app.binding.layout4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltatro.c_wp_core.ui.view.LoadImageView;

public class AdapterHotBinding extends LoadImageBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public AdapterHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, no includes and no id table: only the root view is captured, at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public AdapterHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LoadImageView) bindings[0]);
    // Clears the layout tag the mapper used to choose this binding, since it is not read again.
    this.loadImage.setTag(null);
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
        // Accepts any variable id and ignores the value, because there is nothing to bind it to.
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
