/*
 * Concrete binding for the text list item layout. Four view ids map to slots 1 to 4, mapBindings
 * fills a 5-slot array with the root ConstraintLayout in slot 0, and the array constructor hands
 * the slots to the base constructor in a different order from their numbering. invalidateAll at
 * the end schedules the first pass, which only clears mDirtyFlags.
 */
package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

public class TextListItemBindingImpl extends TextListItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Every bit set, so a pass is pending until executeBindings stores 0.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lpt, 1);
    sViewsWithIds.put(R.id.qzc, 2);
    sViewsWithIds.put(R.id.z1g, 3);
    sViewsWithIds.put(R.id.eae, 4);
  }

  public TextListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root plus the four ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are bound, so the pass only marks the binding clean.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks the binding dirty before requestRebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so this returns false for every change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        return true;
  }

  public TextListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are filled out of slot order: title comes from slot 1 (R.id.lpt),
    // descriptionTitle from slot 2, description from slot 3 and list from slot 4, so reordering
    // either side breaks the casts.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Root tag is cleared before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
