/*
 * Finds seven fv3 views by id and passes them to ViewPagerBinding: a RelativeLayout, a
 * LinearLayout row, four TextViews and a ViewPager2. With no variables, a rebind only clears the
 * dirty flag. The public constructor maps the view tree; the private one hands over the views,
 * tags the root and requests the first rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ItemBinding4 extends app.ui.binding2.ViewPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // fv3_rootlayout gets slot 1 even though it is not the binding root; the inflated root still
    // occupies slot 0, so the count is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fv3_rootlayout, 1);
    sViewsWithIds.put(R.id.fv3_buttonrow, 2);
    sViewsWithIds.put(R.id.fv3_titletext, 3);
    sViewsWithIds.put(R.id.fv3_subtitletext, 4);
    sViewsWithIds.put(R.id.fv3_footertext, 5);
    sViewsWithIds.put(R.id.fv3_headertext, 6);
    sViewsWithIds.put(R.id.fv3_pager, 7);
  }

  private long mDirtyFlags = -1;

  public ItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must match the layout: fv3_pager must be a ViewPager2 and fv3_buttonrow a
    // LinearLayout, or construction throws.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (androidx.viewpager2.widget.ViewPager2) bindings[7]);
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
    // The flag is read under the lock, so a value set by invalidateAll on another thread is seen.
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
