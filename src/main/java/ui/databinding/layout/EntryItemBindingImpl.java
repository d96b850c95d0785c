/*
 * Concrete binding for entry_item that maps eleven views by id, stores the two variables and
 * tracks pending work in a dirty-flag word. The setters and invalidateAll mark bits and call
 * requestRebind. executeBindings only resets the word to zero, so a rebind writes nothing to any
 * view.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class EntryItemBindingImpl extends ui.databinding.layout.EntryItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 11 follow the parameter order of the superclass constructor, and slot 0 is the
    // root, so mapBindings is asked for 12 slots. Adding a view means adding an id here, raising
    // that count and extending the constructor's cast list together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.entry_item_actionbutton, 1);
    sViewsWithIds.put(R.id.entry_item_animationview, 2);
    sViewsWithIds.put(R.id.entry_item_closetext, 3);
    sViewsWithIds.put(R.id.entry_item_entrylist, 4);
    sViewsWithIds.put(R.id.entry_item_helptext, 5);
    sViewsWithIds.put(R.id.entry_item_itemlist, 6);
    sViewsWithIds.put(R.id.entry_item_linktext, 7);
    sViewsWithIds.put(R.id.entry_item_negativebutton, 8);
    sViewsWithIds.put(R.id.entry_item_positivebutton, 9);
    sViewsWithIds.put(R.id.entry_item_secondarybutton, 10);
    sViewsWithIds.put(R.id.entry_item_selectbox, 11);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1 before any
   * caller sees the binding.
   */
  private long mDirtyFlags = -1;

  public EntryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private EntryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.TextView) bindings[7], (android.view.View) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[10], (android.widget.CompoundButton) bindings[11]);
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
    // Clears every pending bit without writing any view, so item and viewModel stay stored but
    // unused by this binding.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setItem(@Nullable java.lang.Object value) {
    this.item = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable java.lang.Object value) {
    this.viewModel = value;
    synchronized (this) {
      // Shares bit 2 with setItem, so the flags record that something changed but not which
      // variable.
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
