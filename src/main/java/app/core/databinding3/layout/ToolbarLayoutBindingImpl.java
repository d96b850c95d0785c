/*
 * The concrete binding for the toolbar layout. The constructor maps the inflated hierarchy into
 * seven slots, with the root NestedScrollView in slot 0 and six id-tagged children in slots 1 to
 * 6, and passes the children to the parent class. Because it has no variables or observed fields,
 * its dirty flag only marks a pending rebind, which executeBindings clears without touching any
 * view.
 */
package app.core.databinding3.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.base.view.ComponentToolbar;
import com.ginkgo.android.R;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ids map to slots and fields like this: msn to 1 (toolbar), vie to 2 (firstIcon), vag to
    // 3 (thirdIcon), r2e to 4 (secondIcon), gss to 5 (fourthIcon) and abl to 6 (container).
    sViewsWithIds.put(R.id.msn, 1);
    sViewsWithIds.put(R.id.vie, 2);
    sViewsWithIds.put(R.id.vag, 3);
    sViewsWithIds.put(R.id.r2e, 4);
    sViewsWithIds.put(R.id.gss, 5);
    sViewsWithIds.put(R.id.abl, 6);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * All bits start set, so the binding counts as pending until its first pass.
   */
  private long mDirtyFlags = -1L;

  public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 is the root plus six ids, which matches the highest slot index 6 plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 3 and 4 go to the third and second icon, in that order; swapping these indices would
    // wire the wrong views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6] 
, (ComponentToolbar) bindings[1] 
, (AppCompatImageView) bindings[2] 
, (AppCompatImageView) bindings[4] 
, (AppCompatImageView) bindings[3] 
, (AppCompatImageView) bindings[5] 
);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This returns true for every id even though no variable is stored.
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
      // This resets the dirty state, so hasPendingBindings reports false until invalidateAll sets
      // the bit again.
      mDirtyFlags = 0;
    }
  }
}
