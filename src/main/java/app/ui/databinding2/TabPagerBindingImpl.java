/*
 * Binds a layout holding a tab strip, a pager and a progress bar, plus one included layout whose
 * binding is kept in step with this one. The static block registers the include and three view
 * ids, and mapBindings fills five slots. The constructor then adopts the child as contained.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child, and a change the child reports under ActionCodes.CODE_0 marks this binding dirty.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.codec2.DecryptKt;
import app.constant.ActionCodes;

import com.ginkgo.android.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBindingImpl extends TabPagerBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  // bit 0: the included layout changed; bit 1: a full rebind was requested
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 names the parent slot, the root; the included layout's binding goes to slot 1 and is
    // built from R.layout.f12.
    sIncludes.setIncludes(0, new String[] {DecryptKt.decryptString(new byte[] {55, 111, 118, 43, 103, 78, 101, 70, 57, 105, 82, 114, 99, 106, 84, 121, 51, 43, 102, 51, 68, 47, 48, 61, 10}, 116)}, new int[] {1}, new int[] {R.layout.f12});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xqf, 2);
    sViewsWithIds.put(R.id.o2_, 3);
    sViewsWithIds.put(R.id.gd2, 4);
  }

  public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, the included binding at 1, and the three ids at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field, id 0, is the included binding, which onFieldChange routes to
    // onChangeIncludedBinding.
    super(bindingComponent, root, 1
        , (ItemCardBinding) bindings[1]
        , (ProgressBar) bindings[4]
        , (ViewPager) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[2]
        );
    // Makes the child report its rebind requests to this binding, so its views update within this
    // binding's pass rather than separately.
    this.setContainedBinding(this.includedBinding);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // Invalidates the child too, so a full rebind also refreshes the included layout's views.
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for this binding.
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child observing under the same owner as this binding.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedBinding((ItemCardBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludedBinding(ItemCardBinding binding, int fieldId) {
    if (fieldId == ActionCodes.CODE_0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings within this pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(includedBinding);
  }
}
