/*
 * Builds the cart binding from an inflated root. A fourteen-entry id table lets mapBindings fill
 * slots 1 to 14, and the constructor casts each slot to its field's type, tags the root and marks
 * everything dirty. setViewModel stores the model and flags bit 0x2, but the rebind reads no
 * variable, so executeBindings only clears the flags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class CartBindingImpl extends app.ui.binding4.CartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dhr_cancelbutton, 1);
    sViewsWithIds.put(R.id.dhr_checkoutbutton, 2);
    sViewsWithIds.put(R.id.dhr_clearbutton, 3);
    sViewsWithIds.put(R.id.dhr_donebutton, 4);
    sViewsWithIds.put(R.id.dhr_editbutton, 5);
    sViewsWithIds.put(R.id.dhr_emptyview, 6);
    sViewsWithIds.put(R.id.dhr_enablebutton, 7);
    sViewsWithIds.put(R.id.dhr_itemlist, 8);
    sViewsWithIds.put(R.id.dhr_openbutton, 9);
    sViewsWithIds.put(R.id.dhr_pagelist, 10);
    sViewsWithIds.put(R.id.dhr_placeholderview, 11);
    sViewsWithIds.put(R.id.dhr_recyclerview, 12);
    sViewsWithIds.put(R.id.dhr_summaryrecycler, 13);
    sViewsWithIds.put(R.id.dhr_titlebar, 14);
  }

  /**
   * Starts at -1 so every bit is set, and a binding pass counts as pending from construction.
   */
  private long mDirtyFlags = -1;

  public CartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: slot 0 for the root and slots 1 to 14 from the id table, whose highest value
    // is 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private CartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the id table. For example, slot 8 (the item list id) is cast to
    // RecyclerView and slot 14 is cast to TitleBar. A view of a different type at these ids would
    // make the cast throw.
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.view.View) bindings[4], (android.view.View) bindings[5], (android.view.View) bindings[6], (android.view.View) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.view.View) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.view.View) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.app.splash.TitleBar) bindings[14]);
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

  /**
   * ORs bit 0x2 into the flags, so 0x1 from invalidateAll becomes 0x3, then requests a rebind. The
   * value itself is read only by getViewModel.
   */
  @Override
  public void setViewModel(@Nullable java.lang.Object value) {
    this.viewModel = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
