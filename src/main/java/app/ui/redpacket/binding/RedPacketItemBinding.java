/*
 * Concrete binding for a ConstraintLayout row holding an icon, a title and a progress bar.
 * mapBindings fills four slots, and the array constructor passes them to the superclass in text,
 * progress, image order. One dirtyFlags word, read and written under this object's lock, tracks
 * whether a rebind is owed. executeBindings only resets that word, so the row's views are set by
 * other code.
 */
package app.ui.redpacket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class RedPacketItemBinding extends ProgressTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Three ids fill slots 1 to 3: slot 1 holds the image, slot 2 the text and slot 3 the progress
    // bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.k5e, 1);
    sViewsWithIds.put(R.id.xb_, 2);
    sViewsWithIds.put(R.id.jn7, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public RedPacketItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RedPacketItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass expects its views in the order text, progress bar, image, so the slots are
    // passed as 2, 3 and 1.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (android.widget.ProgressBar) bindings[3], (android.widget.ImageView) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so it no longer carries the marker used to place it in slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses, so any nonzero value means a rebind is pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
