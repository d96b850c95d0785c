/*
 * Binds a layout's five views with ids (three plain views, a TabLayout and a ViewPager) and passes
 * them to the AnalyticsHub superclass. It declares no variables, so its only state is one dirty
 * flag, which the constructor and invalidateAll set and executeBindings clears.
 */
package app.binding.transform.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class AdContainer extends app.ui.binding2.AnalyticsHub {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers follow the argument order of the superclass constructor; slot 0 holds the
    // root, so the views use slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rnj_confirmbutton, 1);
    sViewsWithIds.put(R.id.rnj_deletebutton, 2);
    sViewsWithIds.put(R.id.rnj_tablayout, 3);
    sViewsWithIds.put(R.id.rnj_toolbarlayout, 4);
    sViewsWithIds.put(R.id.rnj_viewpager, 5);
  }

  private long mDirtyFlags = -1;

  public AdContainer(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root and the five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AdContainer(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must fit the view's actual class, so changing a widget's type in the layout needs
    // the matching cast here.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (android.view.View) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[5]);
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
