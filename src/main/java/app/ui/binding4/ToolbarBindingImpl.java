/*
 * Binds a toolbar layout that includes another layout. mapBindings fills four slots: the root at
 * 0, the animation view at 1, the frame at 2 and, through sIncludes, the included layout's binding
 * at 3. The constructor hands all three to ToolbarBinding and then links the child binding to this
 * one.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ToolbarBindingImpl extends app.ui.binding4.ToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 4 to match the binding count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Under the view in slot 0, an include tagged n0a with layout R.layout.n0a becomes binding
    // slot 3, which is later cast to CardContentBinding.
    sIncludes.setIncludes(0, new String[] {"n0a"}, new int[] {3}, new int[] {R.layout.n0a});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lsp_animationview, 1);
    sViewsWithIds.put(R.id.lpi, 2);
  }

  private long mDirtyFlags = -1;

  public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (android.widget.FrameLayout) bindings[2], (ui.databinding.layout.CardContentBinding) bindings[3]);
    // Runs after super so that toolbarLayout is already assigned; it makes this binding the parent
    // of the included one.
    setContainedBinding(this.toolbarLayout);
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
