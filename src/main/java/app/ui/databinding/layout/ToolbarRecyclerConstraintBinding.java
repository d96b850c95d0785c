/*
 * Binds a ConstraintLayout root holding a ComponentToolbar and a RecyclerView, handing those two
 * views to ToolbarRecyclerBaseBinding and keeping the root as rootLayout. The constructor maps
 * views by id, clears the root's tag, records this binding on the root and marks it dirty.
 * executeBindings then only resets the flag, because no variables are bound.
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

public class ToolbarRecyclerConstraintBinding extends ToolbarRecyclerBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags = -1L;

   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.msn, 1);
      // The toolbar goes to slot 1 and the recycler view to slot 2; slot 0 is the root.
      sViewsWithIds.put(R.id.zfq, 2);
   }

   public ToolbarRecyclerConstraintBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public ToolbarRecyclerConstraintBinding(DataBindingComponent bindingComponent, View root,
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
      // Requests a rebind after setting the flag to 1; executeBindings sets it back to 0, after
      // which hasPendingBindings returns false.
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override public boolean setVariable(int variableId, @Nullable Object o) {
      return true;
   }
}
