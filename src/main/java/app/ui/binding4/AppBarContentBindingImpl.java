/*
 * Builds an AppBarContentBinding whose layout includes the n0a layout as a nested binding.
 * mapBindings uses sIncludes to turn that include into its own binding in slot 4. It uses
 * sViewsWithIds to place the app bar and two FrameLayouts in slots 1 to 3. The private constructor
 * casts these up and then links the nested binding to this one. No variables exist, so
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class AppBarContentBindingImpl extends AppBarContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 5 to match the slot count passed to mapBindings; the include is declared under the
    // root at index 0, tagged n0a, placed in slot 4 and tied to R.layout.n0a.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"n0a"}, new int[] {4}, new int[] {R.layout.n0a});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xmr_appbar, 1);
    sViewsWithIds.put(R.id.xmr_contentframe, 2);
    sViewsWithIds.put(R.id.xmr_footerframe, 3);
  }

  private long mDirtyFlags = -1;

  public AppBarContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AppBarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[3], (ui.databinding.layout.CardContentBinding) bindings[4]);
    // Has to run after super has stored contentBinding; it marks that included binding as
    // contained in this one.
    setContainedBinding(this.contentBinding);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
