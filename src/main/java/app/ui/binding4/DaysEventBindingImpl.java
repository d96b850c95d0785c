/*
 * Binds the event panel's visibility to a LiveData of Boolean taken from the view model.
 * bindViewModel and a change in that LiveData each set a dirty bit and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock, registers the current LiveData as
 * local field 0 and shows the panel only when its value is true.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.chart.viewmodel.DaysEventViewModel;
import com.ginkgo.android.R;

public class DaysEventBindingImpl extends app.ui.binding4.DaysEventBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mu9_confirmbutton, 1);
    sViewsWithIds.put(R.id.mu9_container, 2);
    sViewsWithIds.put(R.id.mu9_daterow, 3);
    sViewsWithIds.put(R.id.mu9_datetext, 4);
    sViewsWithIds.put(R.id.mu9_daycounttext, 5);
    sViewsWithIds.put(R.id.mu9_eventpanel, 6);
    sViewsWithIds.put(R.id.mu9_titlebar, 7);
    sViewsWithIds.put(R.id.mu9_tokentext, 8);
  }

  /**
   * Bit 0x1 marks the observed LiveData as changed and bit 0x2 marks the view model; 0x3 in
   * invalidateAll sets both.
   */
  private long mDirtyFlags = -1;

  public DaysEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DaysEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because one observable, the enabled LiveData, is
    // registered in executeBindings.
    super(bindingComponent, root, 1, (android.view.View) bindings[1], (android.widget.FrameLayout) bindings[2], (com.ui.progress.DateCheckRowView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (com.obsato.DaysEventView) bindings[6], (com.app.splash.TitleBar) bindings[7], (android.widget.TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x3L;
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
    // The view model can only be set through bindViewModel; this generic setter accepts no
    // variable id and reports false.
    return false;
  }

  @Override
  public void bindViewModel(@Nullable DaysEventViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings, so a change in it sets bit 0x1
    // and returns true to get a rebind scheduled.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DaysEventViewModel model = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      LiveData<Boolean> enabled = model != null ? model.getEnabledLiveData() : null;
      // Registering again on each pass moves the observer to the current model's LiveData, or
      // drops it when the model or its LiveData is null.
      updateLiveDataRegistration(0, enabled);
      // safeUnbox turns a null value into false, so no model, or a LiveData with no value yet,
      // gives GONE; enabled holding true gives VISIBLE.
      boolean visible = enabled != null && ViewDataBinding.safeUnbox(enabled.getValue());
      eventPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
