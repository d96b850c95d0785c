/*
 * Builds FragmentCacheClearBinding from a layout that includes another layout. The static setup
 * tells mapBindings to bind the included layout into slot 4, next to three views found by id in
 * slots 1 to 3. The constructor then registers the included binding as contained, clears the root
 * tag and stores this binding on the root.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FragmentCacheClearBindingImpl extends app.ui.binding4.FragmentCacheClearBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized 5, the same as the binding array. setIncludes(0, ...) says the
    // included layout tagged n0a sits inside the view in slot 0, the root, and that its binding
    // goes to slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"n0a"}, new int[] {4}, new int[] {R.layout.n0a});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ljt_lottieanimation, 1);
    sViewsWithIds.put(R.id.ljt_lottiesweep, 2);
    sViewsWithIds.put(R.id.ljt_sizetext, 3);
  }

  private long mDirtyFlags = -1;

  public FragmentCacheClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCacheClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2], (android.widget.TextView) bindings[3], (ui.databinding.layout.CardContentBinding) bindings[4]);
    // setContainedBinding links the included binding to this one, so pending bindings and a
    // lifecycle owner set here also reach it.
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
