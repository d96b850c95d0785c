/*
 * Concrete binding whose ConstraintLayout root holds an ImageView and three TextViews. mapBindings
 * fills five slots, and the array constructor hands slots 1 to 4 to the superclass. A single
 * dirtyFlags word records whether a rebind is owed: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view. Every
 * access to that word happens while holding this object's lock.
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

public class HomeHeaderBinding extends PacketHeaderBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four ids fill slots 1 to 4, and mapBindings puts each matching view into its slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o1g, 1);
    sViewsWithIds.put(R.id.i1n, 2);
    sViewsWithIds.put(R.id.n6n, 3);
    sViewsWithIds.put(R.id.onb, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public HomeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots in all: the root at 0 plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public HomeHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order matters: the superclass receives slot 1 as the image and then slots 3, 4 and 2 as
    // text views. Changing the id-to-slot map above therefore changes which view each parameter
    // gets.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[2]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared first and then replaced by setRootTag, so the root resolves back to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
