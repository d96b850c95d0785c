/*
 * Concrete binding for a ConstraintLayout header. mapBindings fills seven slots from six
 * registered ids plus the root, and the array constructor passes slots 1 to 6 to the superclass.
 * After construction, invalidateAll, hasPendingBindings and executeBindings all read or write one
 * dirtyFlags word under this object's lock. No variables or observed fields are wired, so
 * execution only marks the binding clean.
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

public class ListHeaderItemBinding extends ListHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six ids fill slots 1 to 6, and with the root at 0 the array needs seven entries, which
    // matches the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nak, 1);
    sViewsWithIds.put(R.id.i1n, 2);
    sViewsWithIds.put(R.id.hk0, 3);
    sViewsWithIds.put(R.id.hfb, 4);
    sViewsWithIds.put(R.id.bml, 5);
    sViewsWithIds.put(R.id.a_d, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ListHeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ListHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Slot 1 is the back image, slot 5 the left container, slot 4 the right container and slot 6
    // the title. Slots 2 and 3 fill the last two parameters.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[4],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2],
        (android.view.View) bindings[3]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x1 and a rebind scheduled, so hasPendingBindings reports true until
    // that rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single dirty bit under the lock, then calls requestRebind after the lock is
    // released.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings, and again after each
    // invalidateAll.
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
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
