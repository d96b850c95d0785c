/*
 * Creates a ScaleBinding for a layout with no variables. mapBindings fills a seven-slot array from
 * the six ids plus the root. The private constructor casts slots 1 to 6 into the base fields, tags
 * the root and marks the binding dirty. invalidateAll and executeBindings set and clear
 * mDirtyFlags under the instance lock, and hasPendingBindings reads it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ScaleBindingImpl extends app.ui.binding4.ScaleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id takes the slot listed, from 1 to 6, with slot 0 left for the root. For example,
    // u1_sliderview maps to slot 5 and becomes sliderView, not slider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.u1_panel, 1);
    sViewsWithIds.put(R.id.u1_panelview, 2);
    sViewsWithIds.put(R.id.u1_recyclerview, 3);
    sViewsWithIds.put(R.id.u1_slider, 4);
    sViewsWithIds.put(R.id.u1_sliderview, 5);
    sViewsWithIds.put(R.id.u1_titlebar, 6);
  }

  private long mDirtyFlags = -1;

  public ScaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the exact custom view class. A layout that uses a different widget
    // under one of these ids fails here with a ClassCastException.
    super(bindingComponent, root, 0, (com.syvanex.widget.DismissView) bindings[1], (com.syvanex.widget.DismissView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.telteria.FontSizeSlider) bindings[4], (com.telteria.FontSizeSlider) bindings[5], (com.app.splash.TitleBar) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Puts the binding into the pending state and schedules the rebind that will clear it.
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
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no bound expressions, clearing the flag is the entire rebind.
      mDirtyFlags = 0;
    }
  }
}
