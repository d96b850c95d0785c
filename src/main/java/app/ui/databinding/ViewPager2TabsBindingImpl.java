/*
 * Concrete binding for the y8p layout. mapBindings fills a four-slot array; slots 1 to 3 go to the
 * parent's three views and slot 0 is kept as the root ConstraintLayout. No variables exist, so one
 * dirty bit, set by invalidateAll and cleared by executeBindings, is the whole update state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ViewPager2TabsBindingImpl extends ViewPager2TabsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-to-slot table. Slot 0 is left for the root, which has no entry.
    sViewsWithIds.put(R.id.ebn, 1);
    sViewsWithIds.put(R.id.lwd, 2);
    sViewsWithIds.put(R.id.jjx, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewPager2TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewPager2TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes tabLayout, 2 frameLayout and 1 viewPager, reversing the table's slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag stores this binding on it.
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
    return true;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
