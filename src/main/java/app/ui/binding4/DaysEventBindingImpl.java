package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class DaysEventBindingImpl extends app.ui.binding4.DaysEventBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mu9_bindviewmodel, 1);
    sViewsWithIds.put(R.id.mu9_binding, 2);
    sViewsWithIds.put(R.id.mu9_confirmbutton, 3);
    sViewsWithIds.put(R.id.mu9_container, 4);
    sViewsWithIds.put(R.id.mu9_daterow, 5);
    sViewsWithIds.put(R.id.mu9_datetext, 6);
    sViewsWithIds.put(R.id.mu9_daycounttext, 7);
    sViewsWithIds.put(R.id.mu9_eventpanel, 8);
    sViewsWithIds.put(R.id.mu9_hidekeyboard, 9);
    sViewsWithIds.put(R.id.mu9_titlebar, 10);
    sViewsWithIds.put(R.id.mu9_tokentext, 11);
    sViewsWithIds.put(R.id.mu9_updateprogressvisibility, 12);
    sViewsWithIds.put(R.id.mu9_viewmodel, 13);
  }

  private long mDirtyFlags = -1;

  public DaysEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DaysEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[3], (android.widget.FrameLayout) bindings[4], (android.view.View) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.view.View) bindings[8], (android.view.View) bindings[9], (com.app.splash.TitleBar) bindings[10], (android.widget.TextView) bindings[11], (android.view.View) bindings[12], (android.view.View) bindings[13]);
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
