/*
 * Binds a layout that is nothing but a LoadImageView, keeping a dirty flag that records whether a
 * rebind is pending. No view ids are mapped, so the single mapped slot is the root itself, and
 * executeBindings only clears the flag.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltatro.c_wp_core.ui.view.LoadImageView;

public class ImageViewOnlyBinding extends ImageViewBaseBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds = null;

   public long mDirtyFlags = -1L;

   public ImageViewOnlyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   public ImageViewOnlyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (LoadImageView) bindings[0]);
      this.imageView.setTag(null);
      setRootTag(root);
      // Sets the flag to 1 and asks for a rebind, so hasPendingBindings stays true until
      // executeBindings resets it to 0.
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
