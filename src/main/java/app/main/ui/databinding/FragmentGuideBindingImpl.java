/*
 * Implements FragmentGuideBinding over fragment_guide's root and five id'd views. It keeps a
 * two-bit dirty mask: 0x1 marks a new view model from setViewModel and 0x2 is what invalidateAll
 * sets. Both writers schedule a rebind, and executeBindings clears the whole mask and reads
 * nothing else.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clock.viewmodel.ClockViewModel;

import com.ginkgo.android.R;

public class FragmentGuideBindingImpl extends app.main.ui.databinding.FragmentGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_guide_contentview, 1);
    sViewsWithIds.put(R.id.fragment_guide_guideimage, 2);
    sViewsWithIds.put(R.id.fragment_guide_iconview, 3);
    sViewsWithIds.put(R.id.fragment_guide_temptext, 4);
    sViewsWithIds.put(R.id.fragment_guide_uselayoutspinner, 5);
  }

  private long mDirtyFlags = -1;

  public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the five views at 1 to 5; the first, cast to plain View,
    // becomes contentView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Accepts no variable id, so the view model can only be set through setViewModel.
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

  @Override
  public void setViewModel(@Nullable ClockViewModel value) {
    this.viewModel = value;
    synchronized (this) {
      // ORs rather than assigns, keeping any pending 0x2: a fresh binding given a view model
      // before its first rebind holds 0x2 | 0x1 = 0x3 until executeBindings sets 0.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }
}
