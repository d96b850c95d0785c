/*
 * Binds a ConstraintLayout root with a ComponentToolbar and a RecyclerView, giving the two views
 * to ToolbarRecyclerListBaseBinding and keeping the root as rootLayout. It mirrors
 * ToolbarRecyclerConstraintBinding except for the base class and the recycler view's id. Its only
 * state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.base.view.ComponentToolbar;
import com.ginkgo.android.R;

public class ToolbarRecyclerLayoutBinding extends ToolbarRecyclerListBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   /**
    * Starts at -1, so a new binding reports pending work; the only values written later are 1 and
    * 0.
    */
   public long mDirtyFlags = -1L;

   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.msn, 1);
      // Slot 1 is the toolbar and slot 2 the recycler view, matching the casts in the constructor;
      // slot 0 is the root.
      sViewsWithIds.put(R.id.ruo, 2);
   }

   public ToolbarRecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public ToolbarRecyclerLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (ComponentToolbar) bindings[1], (RecyclerView) bindings[2]);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag((Object) null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because no observable fields are registered.
      return false;
   }

   @Override public boolean setVariable(int variableId, @Nullable Object o) {
      return true;
   }
}
