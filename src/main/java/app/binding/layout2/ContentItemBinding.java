/*
 * Binds a layout with three id-tagged child views plus its root to the item binding fields, and
 * has no variables or observed fields, so a rebind only clears the dirty flag. The view-only
 * constructor asks ViewDataBinding.mapBindings to fill a four-slot array, with slot 0 for the root
 * and slots 1 to 3 for the ids in viewIdMap. The second constructor casts those slots into place,
 * then marks everything dirty to schedule the first bind.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.ginkgo.android.R;

public class ContentItemBinding
extends AbstractItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.ny0, 1);
    viewIdMap.put(R.id.b_v, 2);
    viewIdMap.put(R.id.mzk, 3);
  }

  /**
   * Starts with every bit set; invalidateAll narrows it to bit 0, and executeBindings sets it back
   * to 0.
   */
  public long mDirtyFlags = -1L;

  public ContentItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, includes, viewIdMap));
  }

  public ContentItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (AutoStateInsetView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.root.setTag(null);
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
