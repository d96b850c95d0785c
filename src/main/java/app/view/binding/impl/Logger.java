/*
 * Holds the views of a layout whose eight ID'd children, such as title, close button, ad container
 * and several image views, go to the superclass, and it has no binding expressions. The
 * constructor collects the views, casts them and marks the binding dirty. invalidateAll requests a
 * rebind, and executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package app.view.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class Logger extends app.view.binding.AdBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight resource IDs fill slots 1 to 8. Slot 0 is the root, so mapBindings is asked for 9
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cto_titletext, 1);
    sViewsWithIds.put(R.id.cto_closebutton, 2);
    sViewsWithIds.put(R.id.cto_adcontainer, 3);
    sViewsWithIds.put(R.id.cto_subtitletext, 4);
    sViewsWithIds.put(R.id.cto_iconimage, 5);
    sViewsWithIds.put(R.id.cto_bannerimage, 6);
    sViewsWithIds.put(R.id.cto_cachedimage, 7);
    sViewsWithIds.put(R.id.cto_ctatext, 8);
  }

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1;

  public Logger(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private Logger(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5 to 7 are cast to three different image view types, including ShapeableImageView, and
    // the other slots to text, button and frame views. A view of the wrong type under any of these
    // IDs throws ClassCastException here. The root's tag is then cleared before setRootTag runs.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageButton) bindings[2], (android.widget.FrameLayout) bindings[3], (android.widget.TextView) bindings[4], (com.prisanex.AppIconImageView) bindings[5], (com.google.android.material.imageview.ShapeableImageView) bindings[6], (com.syvanex.cache.CachedImageView) bindings[7], (android.widget.TextView) bindings[8]);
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
