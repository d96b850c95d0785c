/*
 * Binds a media player layout that has no binding variables. The two-argument constructor has
 * mapBindings collect the root and eight id-tagged views into a nine-slot array, and the array
 * constructor casts each slot to its widget type for PlayerBaseBinding. dirtyFlags, guarded by
 * this object's lock, records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings only clears it.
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

public class MediaPlayerBinding extends PlayerBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // take 1 to 8.
    sViewsWithIds.put(R.id.mq3, 1);
    sViewsWithIds.put(R.id.jy2, 2);
    sViewsWithIds.put(R.id.wvu, 3);
    sViewsWithIds.put(R.id.v9o, 4);
    sViewsWithIds.put(R.id.jsh, 5);
    sViewsWithIds.put(R.id.kve, 6);
    sViewsWithIds.put(R.id.ls0, 7);
    sViewsWithIds.put(R.id.wv, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 1 before
   * the object is returned.
   */
  public long dirtyFlags = -1;

  public MediaPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MediaPlayerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed by the table above, not in order: bindings[4], the R.id.v9o view, becomes
    // imageView, and bindings[8], the R.id.wv view, becomes the seek bar.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[5], (androidx.viewpager2.widget.ViewPager2) bindings[6], (androidx.appcompat.widget.AppCompatSeekBar) bindings[8], (com.zenrevo.util.view.AutoStateInsetView) bindings[1], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]);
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
