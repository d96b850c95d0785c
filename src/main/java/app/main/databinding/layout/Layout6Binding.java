/*
 * Binds a layout with seven id'd views and hands them to the LottieBannerBinding constructor. The
 * static table gives each id a slot from 1 to 7, and mapBindings fills an array of eight with the
 * root at slot 0. The private constructor casts slots 1 to 7 to the view types the base expects,
 * in parameter order. With no variables or expressions, binding only clears one dirty flag.
 */
package app.main.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class Layout6Binding extends app.databinding.binding.LottieBannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must match the indexes the private constructor reads; e.g. R.id.p2r_titletext gets 7
    // and is read as a TextView from bindings[7].
    sViewsWithIds.put(R.id.p2r_closebutton, 1);
    sViewsWithIds.put(R.id.p2r_desctext, 2);
    sViewsWithIds.put(R.id.p2r_iconimage, 3);
    sViewsWithIds.put(R.id.p2r_logoimage, 4);
    sViewsWithIds.put(R.id.p2r_lottieview, 5);
    sViewsWithIds.put(R.id.p2r_mediacontainer, 6);
    sViewsWithIds.put(R.id.p2r_titletext, 7);
  }

  private long mDirtyFlags = -1;

  public Layout6Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private Layout6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the view under that id has another type in the
    // layout.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.TextView) bindings[7]);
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
