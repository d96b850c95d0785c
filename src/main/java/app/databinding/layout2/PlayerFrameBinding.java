/*
 * Binds a player frame layout with no binding variables. mapBindings collects the root and six
 * id-tagged views into a seven-slot array, and the array constructor casts the slots into the
 * arguments of FrameBaseBinding. Its ids for slots 1 to 5 match those in MediaPlayerBinding, while
 * slot 6 here is a FrameLayout. dirtyFlags, under this object's lock, marks a pending rebind that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class PlayerFrameBinding extends FrameBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mq3, 1);
    sViewsWithIds.put(R.id.jy2, 2);
    sViewsWithIds.put(R.id.wvu, 3);
    sViewsWithIds.put(R.id.v9o, 4);
    sViewsWithIds.put(R.id.jsh, 5);
    sViewsWithIds.put(R.id.ji5, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public PlayerFrameBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: index 0 for the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PlayerFrameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[3], the R.id.wvu view, goes in last as photoTitle and so becomes textView;
    // bindings[6] becomes frameLayout.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[5], (android.widget.FrameLayout) bindings[6], (com.zenrevo.util.view.AutoStateInsetView) bindings[1], (android.widget.TextView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any field, so no observable change marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
