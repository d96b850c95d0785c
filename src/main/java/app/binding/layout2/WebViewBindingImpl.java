/*
 * Binds a layout that has a ConstraintLayout root and one WebView, found by the id in
 * WebViewBindingIds, and has no variables to bind. Construction maps a two-slot array with the
 * root at 0 and the WebView at 1, then casts the slots into fields and tags the root. It ends by
 * calling invalidateAll, which schedules a first pass that only resets the dirty flag.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.mapper4.WebViewBindingIds;

public class WebViewBindingImpl
extends AbstractWebBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(WebViewBindingIds.viewId, 1);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout root;

  public WebViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewIdMap));
  }

  public WebViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (WebView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Setting the flag to 1 and requesting a rebind keeps hasPendingBindings true until
   * executeBindings runs and sets the flag back to 0.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
