/*
 * Concrete binding for that image layout, with no variables or observed fields, so its work is
 * tracking a dirty flag through invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBindingImpl extends ImageItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts at -1, every bit set, so a new binding reports pending bindings before its first
   * execution.
   */
  public long mDirtyFlags = -1L;

  public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects one view, the root at index 0, with no includes or id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and nothing is stored.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock that hasPendingBindings and executeBindings also use, so the flag is
        // read and written consistently across threads.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, 1 or the initial -1, means a rebind is due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 because no observable fields are tracked, and bindings[0] is the root,
    // so the layout's root must be an ImageView or this cast fails.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[0]
        );
    // The tag is cleared once mapping has used it to identify the layout.
    this.imageView.setTag(null);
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
      // No expressions are bound, so executing only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
