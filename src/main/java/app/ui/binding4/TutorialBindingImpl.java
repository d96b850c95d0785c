/*
 * Binds the tutorial layout. mapBindings fills a five-slot array with the root at 0, the animation
 * view and the counter and progress texts at 1 to 3, and the toolbar container at 4. Slot 4 is
 * wrapped in a new ToolbarViews, which finds the toolbar inside it. No variables are accepted, so
 * a rebind only clears the dirty flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class TutorialBindingImpl extends app.ui.binding4.TutorialBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x_o_animationview, 1);
    sViewsWithIds.put(R.id.x_o_countertext, 2);
    sViewsWithIds.put(R.id.x_o_progresstext, 3);
    // The container's id maps to slot 4, not the toolbar's; ToolbarViews finds the toolbar itself
    // later.
    sViewsWithIds.put(R.id.x_o_toolbarlayout, 4);
  }

  private long mDirtyFlags = -1;

  public TutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The wrapper is created here, once per binding, from slot 4, so the toolbar lookup happens
    // during construction, before setRootTag and invalidateAll.
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], new ToolbarViews((android.view.View) bindings[4]));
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
