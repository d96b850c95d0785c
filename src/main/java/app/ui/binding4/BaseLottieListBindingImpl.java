/*
 * Builds the list screen binding, including a nested binding for an included layout. The static
 * tables tell mapBindings that root slot 0 includes layout n0a at slot 1 and which ids fill slots
 * 2 to 5. The constructor casts these slots, links the included binding, tags the root and marks
 * everything dirty. With no variables, a rebind only clears the flags.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class BaseLottieListBindingImpl extends BaseLottieListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for six slots, matching the count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"n0a"}, new int[] {1}, new int[] {R.layout.n0a});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hvo_lottieview, 2);
    sViewsWithIds.put(R.id.hvo_titletext, 3);
    sViewsWithIds.put(R.id.hvo_counttext, 4);
    sViewsWithIds.put(R.id.hvo_recyclerview, 5);
  }

  private long mDirtyFlags = -1;

  public BaseLottieListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BaseLottieListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by position, not by order: appBar takes slot 1, countText slot 4,
    // lottieView slot 2, recyclerView slot 5 and titleText slot 3, as the tables above assign
    // them.
    super(bindingComponent, root, 0, (ui.databinding.layout.CardContentBinding) bindings[1], (android.widget.TextView) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[3]);
    // Makes this binding the container of the included app bar binding, so the child's rebind
    // requests go through this binding.
    setContainedBinding(this.appBar);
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
