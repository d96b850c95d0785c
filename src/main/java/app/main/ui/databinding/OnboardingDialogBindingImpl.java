/*
 * Fills OnboardingDialogBinding's eight fields from the layout's id'd views and keeps a single
 * dirty flag. Construction maps the views, stores the binding on the root and calls invalidateAll,
 * which sets the flag and schedules a rebind; executeBindings only resets it, because no variable
 * or observed field is handled.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public class OnboardingDialogBindingImpl extends OnboardingDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids at indices 1 to 8 line up in order with the superclass constructor's parameters, from
    // closeButton to animation; reordering either side hands views to the wrong fields or fails a
    // cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboarding_close, 1);
    sViewsWithIds.put(R.id.onboarding_continue, 2);
    sViewsWithIds.put(R.id.onboarding_advance, 3);
    sViewsWithIds.put(R.id.onboarding_body, 4);
    sViewsWithIds.put(R.id.onboarding_step_one, 5);
    sViewsWithIds.put(R.id.onboarding_step_two, 6);
    sViewsWithIds.put(R.id.onboarding_title, 7);
    sViewsWithIds.put(R.id.onboarding_animation, 8);
  }

  private long mDirtyFlags = -1;

  public OnboardingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OnboardingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (TextView) bindings[4],
        (View) bindings[5], (View) bindings[6], (TextView) bindings[7], (LottieAnimationView) bindings[8]);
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
      // Read under the same lock the writers use, so a flag set by invalidateAll on another thread
      // is seen here.
      return mDirtyFlags != 0;
    }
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
