/*
 * Binds a RelativeLayout root holding a ShapeableImageView and a LottieAnimationView, handing all
 * three views to ShapeImageLottieBaseBinding. The root is not kept in a separate field here; it
 * arrives as the base's relativeLayout. Only a dirty flag is tracked, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ShapeImageLottieLayoutBinding extends ShapeImageLottieBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;

   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds = new SparseIntArray();
      // The two ids fill slots 1 and 2, which are cast below to the image view and the animation
      // view; slot 0 is the root.
      sViewsWithIds.put(R.id.ncv, 1);
      sViewsWithIds.put(R.id.mcr, 2);
   }

   public ShapeImageLottieLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public ShapeImageLottieLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The slot order 1, 2, 0 matches the base constructor's parameters: image, animation, then
      // layout.
      super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (LottieAnimationView) bindings[2], (RelativeLayout) bindings[0]);
      // Clears the root's mapping tag through the base field, since this class has no rootLayout
      // of its own.
      this.relativeLayout.setTag(null);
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
      return false;
   }

   @Override public boolean setVariable(int variableId, @Nullable Object o) {
      return true;
   }
}
