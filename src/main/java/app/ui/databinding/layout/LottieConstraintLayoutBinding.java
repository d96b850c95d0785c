/*
 * Binds a layout whose root is a ConstraintLayout holding a LottieAnimationView. The animation
 * view is passed to the superclass, while the root is kept here as rootLayout. Its only state is a
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public class LottieConstraintLayoutBinding extends LottieImageBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags = -1L;

   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      sViewsWithIds = new SparseIntArray();
      // Maps this id to slot 1, the animation view; slot 0 of the two-slot array is the root
      // layout.
      sViewsWithIds.put(R.id.pyb, 1);
   }

   public LottieConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public LottieConstraintLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (LottieAnimationView) bindings[1]);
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
      // Returns false for every field, as this binding observes no fields.
      return false;
   }

   @Override public boolean setVariable(int variableId, @Nullable Object o) {
      return true;
   }
}
