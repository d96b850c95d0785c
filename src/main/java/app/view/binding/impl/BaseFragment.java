/*
 * Binds a layout whose five ID'd children, among them a Lottie animation view, go to the
 * superclass. It also accepts a view model, but it holds no expressions that read it. The
 * constructor collects the views and marks the binding dirty. invalidateAll requests a rebind, and
 * executeBindings only clears the dirty flag.
 */
package app.view.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class BaseFragment extends app.view.binding.MapBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five resource IDs fill slots 1 to 5, and slot 0 is the root, giving the count of 6 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_adframe, 1);
    sViewsWithIds.put(R.id.map_percenttext, 2);
    sViewsWithIds.put(R.id.map_popupicon, 3);
    sViewsWithIds.put(R.id.map_progressanimation, 4);
    sViewsWithIds.put(R.id.map_titletext, 5);
  }

  /**
   * Starts at -1 so the binding reads as pending until invalidateAll sets it to 0x1 and a rebind
   * clears it.
   */
  private long mDirtyFlags = -1;

  public BaseFragment(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BaseFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The five casts must match the types of the views found under those IDs, otherwise
    // construction throws ClassCastException. The root's tag is then cleared and replaced by the
    // binding tag.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3], (com.airbnb.lottie.LottieAnimationView) bindings[4], (android.widget.TextView) bindings[5]);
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
  public void setViewModel(@Nullable app.clock.viewmodel.ClockViewModel viewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, and
    // executeBindings reads nothing, so the views do not change when this is called.
    mViewModel = viewModel;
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
