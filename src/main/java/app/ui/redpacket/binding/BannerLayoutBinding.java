/*
 * Concrete binding for a LinearLayout root that holds the banner views. The short constructor runs
 * mapBindings over the inflated tree, and the array constructor casts the resulting slots into
 * fields. invalidateAll, hasPendingBindings and executeBindings share one dirtyFlags word guarded
 * by this object's monitor. Nothing is observed, so a rebind only clears that word.
 */
package app.ui.redpacket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class BannerLayoutBinding extends BannerContainerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two ids map to slots 1 and 2, and slot 0 is the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chz, 1);
    sViewsWithIds.put(R.id.dr1, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings clears it to 0.
   */
  public long dirtyFlags = -1;

  public BannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for three slots: the root at 0 and the two id-mapped views at 1 and 2. sIncludes is
    // null, so no included layout is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes frameContainer and slot 1 becomes banner, which is the reverse of the order
    // the ids were registered in above.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
        (com.prisaria.core.widget.banner.TextBannerView) bindings[1]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so it no longer carries the marker that mapBindings read to place it
    // in slot 0.
    this.rootLayout.setTag(null);
    // Links the root view back to this binding so the view can be used to look the binding up.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
