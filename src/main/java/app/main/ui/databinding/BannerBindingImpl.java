/*
 * Binds a banner layout's root and eleven id'd views to the constructor of FontScaleBinding: text
 * views, an image button, image views, a Lottie animation view, a FontScaleMarkView and the frame
 * and constraint layouts around them. Construction maps the views, clears the root's plain tag,
 * stores the binding on the root and marks it dirty, which schedules a rebind. executeBindings
 * then only clears that flag, because no variable or observed field exists here.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class BannerBindingImpl extends app.databinding2.FontScaleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index order fixes the order of views handed to the superclass: the view under the id at
    // index 1 becomes its first view argument, and index 11 its last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nz9_titletext, 1);
    sViewsWithIds.put(R.id.nz9_closebutton, 2);
    sViewsWithIds.put(R.id.nz9_valuetext, 3);
    sViewsWithIds.put(R.id.nz9_lefticon, 4);
    sViewsWithIds.put(R.id.nz9_righticon, 5);
    sViewsWithIds.put(R.id.nz9_animationview, 6);
    sViewsWithIds.put(R.id.nz9_markview, 7);
    sViewsWithIds.put(R.id.nz9_labeltext, 8);
    sViewsWithIds.put(R.id.nz9_framecontainer, 9);
    sViewsWithIds.put(R.id.nz9_contentlayout, 10);
    sViewsWithIds.put(R.id.nz9_rootlayout, 11);
  }

  private long mDirtyFlags = -1;

  public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 12 slots, one for the root plus one per mapped id, so adding or removing an
    // id above means changing this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the type of the layout's view under that id, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (com.airbnb.lottie.LottieAnimationView) bindings[6], (androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.FrameLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]);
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
